/*
 * Opt holds two Aggs and answers each question by combining their answers. It is true only when
 * both are true, false when either is false, and sorted when both are sorted. Its keys are the
 * unions of the keys of both sides.
 */
package aggregate;

import monomial.DegreeOrdering;
import scala.collection.Set;

/**
 * The conjunction of two aggregates over the same terms: left() the equations t = 0 and right()
 * the disequations t ≠ 0 (Pair.create).
 */
public final class Opt implements term.Rewritable {
    /**
     * Pair.create passes an EQUATIONS Agg as left and a DISEQUATIONS Agg as right; the constructor
     * itself accepts any two Aggs.
     */
    private final Agg left;
    private final Agg right;

    public Opt(Agg left, Agg right) {
        this.left = left;
        this.right = right;
    }

    public Agg left() {
        return this.left;
    }

    public Agg right() {
        return this.right;
    }

    public boolean isSortedBy(DegreeOrdering ordering) {
        return this.left.isSortedBy(ordering) && this.right.isSortedBy(ordering);
    }

    public boolean isTrue() {
        return this.left.isTrue() && this.right.isTrue();
    }

    public boolean isFalse() {
        return this.left.isFalse() || this.right.isFalse();
    }

    @Override
    public Set leftKeys() {
        return Agg.union(this.left.leftKeys(), this.right.leftKeys());
    }

    @Override
    public Set rightKeys() {
        return Agg.union(this.left.rightKeys(), this.right.rightKeys());
    }
}
