package market.match;

public final  class QueryMapper extends O.e_2 implements z.aU {

    public static final long serialVersionUID = 0L;

    /**
     * Each node expands to the pair of itself and its negation, both kept unchanged.
     */
    public final A.aI map(final expr.build.Node node) {
        return util.ArrayConversions.MODULE$.pairIterator((Object) node, (Object) node.negate()).c(
          new Passthrough(this)
        );
    }

    @Override
    public final Object a(final Object o) {
        return map((expr.build.Node) o);
    }

    public QueryMapper(final DeferredQuery outer) {

    	super();
    }
}
