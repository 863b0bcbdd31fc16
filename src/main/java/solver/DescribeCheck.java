/*
 * Filters the pairs before DescribeLine formats them.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

// Keeps the (node, index) pairs that DescribeLine can take apart.
public final class DescribeCheck extends AbstractFunction1 implements Serializable {
    public DescribeCheck(Propagator owner) {
    }

    @Override
    public Object apply(Object pair) {
        // Only null is rejected, since DescribeLine would fail on a null pair when reading its
        // parts.
        return BoxesRunTime.boxToBoolean(pair != null);
    }
}
