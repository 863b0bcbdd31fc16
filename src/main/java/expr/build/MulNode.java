/*
 * Holds a two-term combination as five separate fields rather than an array, with the constant
 * optional: arity is 2 when the constant is zero and 3 otherwise. Components are built on demand
 * as fresh Tuple2 pairs, with the constant last and NoDegree as its term.
 */
package expr.build;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;

import numbers.Coefficient;

import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;

/**
 * The linear combination of two terms, first ranked above second: firstCoef·firstDegree +
 * secondCoef·secondDegree + constant.
 */
public final class MulNode extends Tree {
    /**
     * The constructor does not check that the first term ranks above the second or that the
     * coefficients are nonzero, so the caller must supply them in normal form.
     */
    private final Coefficient firstCoef;
    private final Degree firstDegree;
    private final Coefficient secondCoef;
    private final Degree secondDegree;
    private final Coefficient constant;

    public MulNode(Coefficient firstCoef, Degree firstDegree, Coefficient secondCoef, Degree secondDegree, Coefficient constant, DegreeOrdering ordering) {
        super(ordering);
        this.firstCoef = firstCoef;
        this.firstDegree = firstDegree;
        this.secondCoef = secondCoef;
        this.secondDegree = secondDegree;
        this.constant = constant;
    }

    public Coefficient secondCoef() {
        return this.secondCoef;
    }

    public Degree secondDegree() {
        return this.secondDegree;
    }

    @Override
    public Coefficient constant() {
        return this.constant;
    }

    @Override
    public int arity() {
        // For example, 3·x − 2·y + 0 has arity 2, so components() leaves out the constant, while
        // 3·x − 2·y + 5 has arity 3.
        return this.constant.isZero() ? 2 : 3;
    }

    @Override
    public Tuple2 component(int i) {
        // Index 2 is answered even when the constant is zero and the arity is 2; indexes outside
        // 0..2 throw MatchError.
        switch (i) {
            case 0:
                return new Tuple2(this.firstCoef, this.firstDegree);
            case 1:
                return new Tuple2(this.secondCoef, this.secondDegree);
            case 2:
                return new Tuple2(this.constant, NoDegree.MODULE$);
            default:
                throw new MatchError(BoxesRunTime.boxToInteger(i));
        }
    }
}
