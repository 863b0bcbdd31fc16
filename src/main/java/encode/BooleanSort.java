/*
 * A singleton sort for truth values, which prints as Bool.
 */
package encode;

import sorts.Sort;

/**
 * The sort of the truth values.
 */
public final class BooleanSort extends Sort {
    public static final BooleanSort MODULE$ = new BooleanSort();

    private BooleanSort() {
    }

    @Override
    public String toString() {
        return "Bool";
    }
}
