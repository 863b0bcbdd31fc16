package inference;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

/**
 * Skips null (coefficient, equation) pairs before EquationPairFormatter.
 */
public final class EquationPairFilter extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EquationPairFilter(final CombineEquationsStep step) {
        super();
    }

    @Override
    public Object a(final Object v1) {
        return BoxesRunTime.boxToBoolean(v1 != null);
    }
}
