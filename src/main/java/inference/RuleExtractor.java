package inference;

public final class RuleExtractor extends O.e_2 implements z.aU {
    public static final long serialVersionUID = 0L;

    /**
     * Returns the second element. A null pair is a match error.
     */
    public final Equation extractRule(final z.bc pair) {
        if (pair != null) return (Equation) pair.b();
        throw new z.Y(pair);
    }

    @Override
    public final Object a(final Object v1) {
        return this.extractRule((z.bc) v1);
    }
}
