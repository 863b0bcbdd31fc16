/*
 * Identity function on trees. QueryMapper maps its node-and-mirror iterator through it, so the
 * elements pass through unchanged; apply only casts its argument.
 */
package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class Passthrough extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final expr.build.Tree passthrough(final expr.build.Tree node) {
        return node;
    }

    @Override
    public final Object apply(final Object o) {
        return passthrough((expr.build.Tree) o);
    }

    public Passthrough(final QueryMapper outer) {

    	super();
    }
}
