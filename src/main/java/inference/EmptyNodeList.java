package inference;

/**
 * The default for a formula with no parked nodes: the empty list.
 */
public final class EmptyNodeList extends O.a_2 implements z.aU {
    public static final long serialVersionUID = 0L;

    public EmptyNodeList(final ConstraintSolver solver) {
        super();
    }

    @Override
    public Object c() {
        return D.aH.MODULE$;
    }
}
