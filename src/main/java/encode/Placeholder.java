/*
 * A singleton Sort with no state of its own, told apart from other sorts by identity; it prints as
 * Placeholder.
 */
package encode;

import sorts.Sort;

/**
 * The sort that stands in for one not yet given; RuleMatchResolver matches the terms of this sort.
 */
public final class Placeholder extends Sort {
    public static final Placeholder MODULE$ = new Placeholder();

    private Placeholder() {
    }

    @Override
    public String toString() {
        return "Placeholder";
    }
}
