package encode;

import sorts.Sort;

/**
 * The sort of the integers.
 */
public final class IntegerSort extends Sort {
    public static final IntegerSort MODULE$ = new IntegerSort();

    private IntegerSort() {
    }

    @Override
    public String toString() {
        return "Int";
    }
}
