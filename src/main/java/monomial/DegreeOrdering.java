/*
 * Ranks the named constants by their position in the constructor's arguments and puts NoDegree
 * lowest, at rank 0. compare looks up ranks and throws for any term it was not given.
 * compareDegrees extends this to two Trees by walking their components in step.
 */
package monomial;

import java.util.HashMap;

/**
 * The term ordering: a total order on the terms made from an order of the named constants, given
 * from the highest ranked to the lowest. NoDegree ranks below every constant.
 */
public class DegreeOrdering {
    private final HashMap<Degree, Integer> ranks = new HashMap<Degree, Integer>();

    public DegreeOrdering(Degree... constants) {
        this.ranks.put(NoDegree.MODULE$, 0);
        for (int i = 0; i < constants.length; i++) {
            // For constants (a, b, c), the ranks are 3, 2 and 1, so a is highest and every
            // constant is above NoDegree's 0. A duplicate argument keeps the rank of its last
            // position.
            this.ranks.put(constants[i], constants.length - i);
        }
    }

    // Positive when a ranks above b, negative when below, zero for the same term.
    public int compare(Degree a, Degree b) {
        return Integer.compare(this.rank(a), this.rank(b));
    }

    private int rank(Degree d) {
        Integer rank = this.ranks.get(d);
        // A term missing from the map, such as one never passed to the constructor, stops the
        // comparison with an exception rather than ranking it.
        if (rank == null) {
            throw new IllegalArgumentException("term not in the ordering: " + d);
        }
        return rank;
    }

    // compare, also for two linear combinations (expr.build.Tree), which rank by their components
    // from the first: the term first, then the coefficient; of two that agree until one ends, the
    // shorter ranks lower.
    public int compareDegrees(Degree a, Degree b) {
        // If either side is not a Tree, rank order decides.
        if (!(a instanceof expr.build.Tree) || !(b instanceof expr.build.Tree)) {
            return this.compare(a, b);
        }
        expr.build.Tree s = (expr.build.Tree) a;
        expr.build.Tree t = (expr.build.Tree) b;
        for (int i = 0; i < s.arity() && i < t.arity(); i++) {
            int c = this.compareDegrees(s.termAt(i), t.termAt(i));
            if (c == 0) {
                // Equal terms fall back to the coefficients' sign. For example, [a·1] against
                // [a·2] gives 1 - 2 < 0, so the first ranks lower.
                c = s.coeffAt(i).minus(t.coeffAt(i)).signum();
            }
            if (c != 0) {
                return c;
            }
        }
        // Every shared component was equal, so length decides: a prefix ranks below the longer
        // tree.
        return Integer.compare(s.arity(), t.arity());
    }
}
