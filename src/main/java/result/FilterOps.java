/*
 * Tests facts against a term ordering by way of their candidate.
 */
package result;

import monomial.DegreeOrdering;

/**
 * Reached only through MODULE$, since the constructor is private.
 */
public final class FilterOps {
    public static final FilterOps MODULE$ = new FilterOps();

    private FilterOps() {
    }

    // True when the fact's linear combination is in normal form under the ordering.
    public boolean matches(Filter filter, DegreeOrdering ordering) {
        return filter.candidate().combination().isSortedBy(ordering);
    }
}
