/*
 * Holds one linear fact as a combination plus a flag that selects its relation, and is read
 * through Filter.candidate().
 */
package search;

import expr.build.Tree;

/**
 * A linear fact: the linear combination is zero (an equation), or at least zero (a bound).
 */
public final class Candidate {
    private final Tree combination;
    /**
     * Selects the relation: true for = 0, false for ≥ 0.
     */
    private final boolean equation;

    public Candidate(Tree combination, boolean equation) {
        this.combination = combination;
        this.equation = equation;
    }

    public Tree combination() {
        return this.combination;
    }

    public boolean isEquation() {
        return this.equation;
    }
}
