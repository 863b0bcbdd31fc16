/*
 * An integer equation over a linear combination Tree. Equality and hashing both delegate to the
 * combination, so two equations with equal combinations count as the same element in sets and
 * maps.
 */
package inference;

import expr.build.Tree;
import scala.collection.immutable.Set;

/**
 * The equation combination = 0 over the integers.
 */
public final class Equation extends Formula {
    private final Tree combination;

    public Equation(Tree combination) {
        this.combination = combination;
    }

    public Tree getCombination() {
        return this.combination;
    }

    // True when no integers satisfy it, as for 1 = 0 or 2x + 1 = 0.
    public boolean isFalse() {
        return this.combination.hasNoIntegerZero();
    }

    @Override
    public Set getConstants() {
        return this.combination.constants();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Equation && this.combination.equals(((Equation) other).combination);
    }

    @Override
    public int hashCode() {
        return this.combination.hashCode();
    }

    @Override
    public String toString() {
        // Joins the components with plus signs and appends the equals sign; components a and b
        // print as a + b = 0.
        return this.combination.components().mkString("", " + ", " = 0");
    }
}
