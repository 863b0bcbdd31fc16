/*
 * Expands one tree into a two-element iterator: the tree, then its mirror, each passed through
 * Passthrough unchanged. DeferredQuery flatMaps this over a source.
 */
package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.Iterator$;
import scala.Predef$;

public final  class QueryMapper extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final scala.collection.Iterator map(final expr.build.Tree node) {
        // mirror() runs as soon as the array is built, before any iteration.
        return Iterator$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{node, node.mirror()})).map(
          new Passthrough(this)
        );
    }

    @Override
    public final Object apply(final Object o) {
        return map((expr.build.Tree) o);
    }

    public QueryMapper(final DeferredQuery outer) {

    	super();
    }
}
