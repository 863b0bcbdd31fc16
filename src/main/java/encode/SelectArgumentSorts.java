/*
 * A Scala function from an ArraySort to a list headed by the array sort itself and followed by its
 * index sorts. Example: a sort A with index sorts [Int] gives [A, Int].
 */
package encode;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * For select(a, i1, .., in) with a of array sort A: the argument sorts A, then A's index sorts.
 */
public final class SelectArgumentSorts extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The context is not kept.
     */
    public SelectArgumentSorts(Context context) {
    }

    @Override
    public Object apply(Object v1) {
        return ((ArraySort) v1).indexSorts().$colon$colon(v1);
    }
}
