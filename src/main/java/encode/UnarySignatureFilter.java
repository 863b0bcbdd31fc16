package encode;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

/**
 * For select(a, ..) and store(a, ..): whether a's sort is an array sort (SortedValue).
 */
public final class UnarySignatureFilter extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public UnarySignatureFilter(Context context) {
    }

    @Override
    public Object a(Object v1) {
        return BoxesRunTime.boxToBoolean(v1 instanceof SortedValue);
    }
}
