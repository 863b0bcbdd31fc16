package app.visitor;

import encode.IntLiteral;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import theories.BitVectorConstant;

/**
 * Integer literals as bit-vector constants of a width, in two's complement: -1 at width 8 is
 * (_ bv255 8).
 */
public final class Shifts {
    public static final Shifts MODULE$ = new Shifts();

    private Shifts() {
    }

    public BitVectorConstant shift(int width, IntLiteral literal) {
        Coefficient modulus = CoefficientConstants.MODULE$.apply(2).pow(width);
        return new BitVectorConstant(width, (Coefficient) literal.value().reduceBy(modulus)._2());
    }
}
