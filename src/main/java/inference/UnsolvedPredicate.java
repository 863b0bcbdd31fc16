package inference;

public final class UnsolvedPredicate extends O.e_2 implements z.aU {
    public static final long serialVersionUID = 0L;

    /**
     * A pair counts as unsolved when e is false on its first element; a null pair is a match
     * error.
     */
    public final boolean isUnsolved(final z.bc pair) {
        if (pair != null) return !((a.e_2) pair.a()).e();
        throw new z.Y(pair);
    }

    @Override
    public final Object a(final Object v1) {
        return O.p_2.a(this.isUnsolved((z.bc) v1));
    }

    public UnsolvedPredicate(final CombineEquationsCheck check) {
    }
}
