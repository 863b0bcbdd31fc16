/*
 * A singleton IntervalSort whose lower and upper bounds are both None. It prints as Int, and
 * SexpSyntax.sortSyntax uses that text as the SMT-LIB sort name.
 */
package encode;

import scala.None$;
import scala.Option;
import sorts.IntervalSort;

/**
 * The sort of the integers: the interval without bounds.
 */
public final class IntegerSort extends IntervalSort {
    public static final IntegerSort MODULE$ = new IntegerSort();

    private IntegerSort() {
    }

    @Override
    public Option lower() {
        return None$.MODULE$;
    }

    @Override
    public Option upper() {
        return None$.MODULE$;
    }

    @Override
    public String toString() {
        return "Int";
    }
}
