/*
 * Gives the argument sorts of a store on an array sort as one list: the array sort, then its index
 * sorts, then its value sort.
 */
package encode;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * For store(a, i1, .., in, v) with a of array sort A: the argument sorts A, then A's index sorts,
 * then its value sort.
 */
public final class StoreArgumentSorts extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public StoreArgumentSorts(Context context) {
    }

    @Override
    public Object apply(Object v1) {
        ArraySort array = (ArraySort) v1;
        // Take index sorts [I1, I2] and value sort V. Reversing gives [I2, I1], prepending V gives
        // [V, I2, I1], reversing again gives [I1, I2, V], and prepending the array gives [A, I1,
        // I2, V].
        return array.indexSorts().reverse().$colon$colon(array.valueSort()).reverse().$colon$colon(array);
    }
}
