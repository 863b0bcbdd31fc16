package inference;

import scala.Tuple2;
import scala.Serializable;

/**
 * Writes a (coefficient, equation) pair as "c * (equation)".
 */
public final class EquationPairFormatter extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EquationPairFormatter(final CombineEquationsStep step) {
        super();
    }

    @Override
    public Object a(final Object v1) {
        final Tuple2 pair = (Tuple2) v1;
        return pair._1() + " * (" + pair._2() + ")";
    }
}
