/*
 * A Scala function that renders one coefficient and equation pair as text.
 */
package inference;

import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Writes a (coefficient, equation) pair as "c * (equation)".
 */
public final class EquationPairFormatter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EquationPairFormatter(final CombineEquationsStep step) {
        super();
    }

    @Override
    public Object apply(final Object v1) {
        final Tuple2 pair = (Tuple2) v1;
        // Uses each element's toString; the pair (3, x = 0) becomes 3 * (x = 0).
        return pair._1() + " * (" + pair._2() + ")";
    }
}
