/*
 * A Scala one-argument predicate, returned as a boxed Boolean, that is true for every non-null
 * element and false for null, whatever the element's type.
 */
package inference;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Skips null (coefficient, equation) pairs before EquationPairFormatter.
 */
public final class EquationPairFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EquationPairFilter(final CombineEquationsStep step) {
        super();
    }

    @Override
    public Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(v1 != null);
    }
}
