package encode;

import scala.Serializable;

/**
 * For store(a, i1, .., in, v) with a of array sort A: the argument sorts A, then A's index sorts,
 * then its value sort.
 */
public final class BinaryArgumentSorts extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public BinaryArgumentSorts(Context context) {
    }

    @Override
    public Object a(Object v1) {
        SortedValue array = (SortedValue) v1;
        return array.indexSorts().reverse().$colon$colon(array.valueSort()).reverse().$colon$colon(array);
    }
}
