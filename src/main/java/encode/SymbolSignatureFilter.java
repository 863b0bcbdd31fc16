/*
 * Scala predicate that accepts a signature only when it is given as a pair.
 */
package encode;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * For a declared function: whether its signature has the shape (argument sorts, result sort).
 */
public final class SymbolSignatureFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public SymbolSignatureFilter(Context context) {
    }

    @Override
    public Object apply(Object v1) {
        // Only the runtime type is checked; the contents of the pair are not examined.
        return BoxesRunTime.boxToBoolean(v1 instanceof Tuple2);
    }
}
