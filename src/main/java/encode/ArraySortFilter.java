/*
 * A Scala one-argument function that can serve as a filter: it maps any object to a boxed true
 * exactly when that object is an ArraySort.
 */
package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * For select(a, ..) and store(a, ..): whether a's sort is an ArraySort.
 */
public final class ArraySortFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public ArraySortFilter(Context context) {
    }

    @Override
    public Object apply(Object v1) {
        // The result is boxed because AbstractFunction1.apply returns Object.
        return BoxesRunTime.boxToBoolean(v1 instanceof ArraySort);
    }
}
