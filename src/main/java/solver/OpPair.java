/*
 * Holds any two bounds as they are given: the constructor compares nothing, so a left bound above
 * the right one is kept as is.
 */
package solver;

// The bounds of a term: left is the lower bound, right the upper.
public final class OpPair {
    private final Op left;
    private final Op right;

    public OpPair(Op left, Op right) {
        this.left = left;
        this.right = right;
    }

    public Op left() {
        return this.left;
    }

    public Op right() {
        return this.right;
    }
}
