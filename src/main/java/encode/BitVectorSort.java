package encode;

import sorts.Sort;

/**
 * The sort of the bit-vectors of one width.
 */
public final class BitVectorSort extends Sort implements IntegerValue {
    private final int width;

    public BitVectorSort(int width) {
        this.width = width;
    }

    public int width() {
        return this.width;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitVectorSort && ((BitVectorSort) o).width == this.width;
    }

    @Override
    public int hashCode() {
        return this.width;
    }

    @Override
    public String toString() {
        return "BV" + this.width;
    }

    /** The constant 0 of this width. */
    @Override
    public scala.Option witness() {
        return new scala.Some(new theories.BitVectorConstant(this.width, numbers.CoefficientConstants.MODULE$.zero()));
    }

    /** 0 ≤ t ≤ 2^width − 1. */
    @Override
    public Formula constraintFor(Term t) {
        numbers.Coefficient max = numbers.CoefficientConstants.MODULE$.apply(2).pow(this.width).minus(numbers.CoefficientConstants.MODULE$.one());
        return new IntFormula(IntRelation.MODULE$.geqZero(), t).and(new IntFormula(IntRelation.MODULE$.geqZero(),
                new SumTerm(new IntLiteral(max), new CoefficientTerm(numbers.CoefficientConstants.MODULE$.minusOne(), t))));
    }

    /** The width, as an IntegerValue. */
    @Override
    public int intValue() {
        return this.width;
    }
}
