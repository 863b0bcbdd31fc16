/*
 * Combines comparator results lazily: each tie-break is a function that runs only while the result
 * so far is 0, so costly keys are computed only on ties.
 */
package util;

/**
 * Chained comparisons: the first comparison result that is not 0 decides.
 */
public final class Comparisons {
    public static final Comparisons MODULE$ = new Comparisons();

    private Comparisons() {
    }

    // The comparison result, or when it is 0, what the tie-break gives.
    public int thenCompare(int result, scala.Function0 tieBreak) {
        return result != 0 ? result : scala.runtime.BoxesRunTime.unboxToInt(tieBreak.apply());
    }

    /**
     * Example: (0, () -> -1, () -> 5) gives -1 and never runs second, and (2, ...) runs neither
     * function.
     */
    public int thenCompareBoth(int result, scala.Function0 first, scala.Function0 second) {
        return this.thenCompare(this.thenCompare(result, first), second);
    }
}
