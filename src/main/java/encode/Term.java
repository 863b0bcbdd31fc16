/*
 * Arithmetic and comparison helpers build new nodes and never change the receiver. Every
 * comparison comes down to eq or geq on a difference.
 */
package encode;

import numbers.Coefficient;
import numbers.CoefficientConstants;

/**
 * The node type of the term tree under the name the visitors and the sort inference use: the same
 * nodes as Expression (see there). The builders below give integer terms and their comparisons
 * in the shapes that DifferencePattern, EquationPattern and GeqPattern read: a - b is
 * a + (-1)·b, and a comparison is an IntFormula of a difference.
 */
public abstract class Term extends Expression {
    /** this = other, as this - other = 0. */
    public Formula eq(Term other) {
        return new IntFormula(IntRelation.MODULE$.eqZero(), this.minus(other));
    }

    /** this ≥ other, as this - other ≥ 0. */
    public Formula geq(Term other) {
        return new IntFormula(IntRelation.MODULE$.geqZero(), this.minus(other));
    }

    /**
     * The operands are swapped, so a ≤ b becomes b - a ≥ 0.
     */
    public Formula leq(Term other) {
        return other.geq(this);
    }

    /** this > other, as this - (other + 1) ≥ 0. */
    public Formula gt(Term other) {
        return this.geq(other.plus(Expressions.MODULE$.constantOf(1)));
    }

    /**
     * a < b becomes b > a, which is b - (a + 1) ≥ 0.
     */
    public Formula lt(Term other) {
        return other.gt(this);
    }

    public Term plus(Term other) {
        return new SumTerm(this, other);
    }

    public Term minus(Term other) {
        // a - b is built as SumTerm(a, CoefficientTerm(-1, b)).
        return this.plus(other.negate());
    }

    public Term negate() {
        return this.times(CoefficientConstants.MODULE$.minusOne());
    }

    public Term times(Coefficient c) {
        return new CoefficientTerm(c, this);
    }
}
