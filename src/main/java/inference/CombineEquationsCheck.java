package inference;

/**
 * Lazily evaluates the constructor's combination check. It needs at least two entries passing
 * UnsolvedPredicate and a rule combination equal to their scaled sum.
 */
public final class CombineEquationsCheck extends O.d_2 implements z.aU {
    public static final long serialVersionUID = 0L;
    public final CombineEquationsStep n;

    public final boolean isMatch() {
        return this.d();
    }

    @Override
    public boolean d() {
        if ((this.n.getSet().h_() >= 2) && this.n.getSet().a_(new UnsolvedPredicate(this))) {
            final expr.build.D_2 combination = this.n.getRule().getCombination();
            final m.E_2 ord = this.n.getConstraint();
            final expr.build.D_2 sum = m.w_2.MODULE$.d(this.n.getSet().K().f(new NonNullPairPredicate(this)).c(new ScaledEquationMapper(this)), ord);
            if (combination == null ? sum == null : combination.equals(sum)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object c() {
        return O.p_2.a(this.isMatch());
    }

    public CombineEquationsCheck(final CombineEquationsStep n) {
        super();
        // A null step fails at construction with a NullPointerException.
        if (n == null) {
            throw null;
        }
        this.n = n;
    }
}
