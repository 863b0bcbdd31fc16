package market.match;

import scala.Serializable;

public final  class QueryMapper extends O.e_2 implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Each node expands to the pair of itself and its negation, both kept unchanged.
     */
    public final scala.collection.Iterator map(final expr.build.Tree node) {
        return util.ArrayConversions.MODULE$.iteratorOf((Object) node, (Object) node.mirror()).map(
          new Passthrough(this)
        );
    }

    @Override
    public final Object a(final Object o) {
        return map((expr.build.Tree) o);
    }

    public QueryMapper(final DeferredQuery outer) {

    	super();
    }
}
