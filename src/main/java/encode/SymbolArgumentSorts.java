/*
 * Extracts the argument-sort part of a declared function's signature pair, as a Scala function.
 */
package encode;

import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * For a declared function: the argument sorts of its signature.
 */
public final class SymbolArgumentSorts extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public SymbolArgumentSorts(Context context) {
    }

    @Override
    public Object apply(Object v1) {
        // Casts to Tuple2, so it is meant for values that SymbolSignatureFilter has already
        // accepted.
        return ((Tuple2) v1)._1();
    }
}
