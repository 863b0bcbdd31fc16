package inference;

/**
 * Judges a parked entry only by the constants of its formula against target; the node list plays
 * no part.
 */
public final class TargetMatcher extends O.i_2 implements z.aU {
    public static final long serialVersionUID = 0L;
    private final D.aU target;

    public final boolean matchesTarget(final Formula k, final D.V ps) {
        final z.bc pair = new z.bc(k, ps);
        return x.bh.MODULE$.a(((Formula) pair.a()).getConstants(), this.target);
    }

    @Override
    public final Object a(final Object v1, final Object v2) {
        return O.p_2.a(this.matchesTarget((Formula) v1, (D.V) v2));
    }

    public TargetMatcher(final ConstraintSolver solver, final D.aU t) {
        super();
        this.target = t;
    }
}
