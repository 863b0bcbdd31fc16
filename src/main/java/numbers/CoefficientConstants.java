/*
 * Keeps one shared instance each of 0, 1 and -1, and converts between int and Coefficient. apply
 * makes a new coefficient on every call. unapply gives back an int only when the value fits in 32
 * bits.
 */
package numbers;

import java.math.BigInteger;

/**
 * The shared coefficient constants.
 */
public final class CoefficientConstants {
    public static final CoefficientConstants MODULE$ = new CoefficientConstants();

    private final Coefficient zero = new Coefficient(BigInteger.ZERO);

    private final Coefficient one = new Coefficient(BigInteger.ONE);

    private final Coefficient minusOne = new Coefficient(BigInteger.ONE.negate());

    private CoefficientConstants() {
    }

    public Coefficient zero() {
        return this.zero;
    }

    public Coefficient one() {
        return this.one;
    }

    public Coefficient minusOne() {
        return this.minusOne;
    }

    // The coefficient n.
    public Coefficient apply(int n) {
        // A fresh instance each time, even for 0, 1 and -1. Equality goes by value, so this does
        // not matter for comparisons.
        return new Coefficient(BigInteger.valueOf(n));
    }

    // Some(the value as an Int) when it fits in an int, else None.
    public scala.Option unapply(Coefficient c) {
        // bitLength < 32 is the exact int range. 2^31 - 1 and -2^31 both have bitLength 31 and
        // fit, while 2^31 has 32 and gives None.
        return c.bitLength() < 32 ? new scala.Some(c.intValue()) : scala.None$.MODULE$;
    }
}
