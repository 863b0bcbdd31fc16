package search;

import expr.build.Tree;

/**
 * A linear fact: the linear combination is zero (an equation), or at least zero (a bound).
 */
public final class Candidate {
    private final Tree combination;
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

    @Override
    public boolean equals(Object other) {
        return other instanceof Candidate && this.equation == ((Candidate) other).equation
                && this.combination.equals(((Candidate) other).combination);
    }

    @Override
    public int hashCode() {
        return this.combination.hashCode() * 2 + (this.equation ? 1 : 0);
    }
}
