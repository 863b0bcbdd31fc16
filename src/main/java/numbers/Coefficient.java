/*
 * Wraps a BigInteger and builds a new Coefficient from every operation, so a value never changes
 * once made. Three divisions are offered and they differ only in rounding: divideWithRemainder
 * truncates toward zero, divMod rounds down, and reduceBy keeps the remainder non-negative. div,
 * max, min, and, or and intValue are thin forwards to BigInteger. Equality and hashing both go by
 * the BigInteger value, so equal coefficients work as map keys.
 */
package numbers;

import java.math.BigInteger;

import scala.Tuple2;

/**
 * An integer coefficient of arbitrary precision. Values are immutable and equal by value.
 */
public final class Coefficient {
    private final BigInteger value;

    public Coefficient(BigInteger value) {
        this.value = value;
    }

    public boolean isZero() {
        return this.value.signum() == 0;
    }

    public boolean isOne() {
        return this.value.equals(BigInteger.ONE);
    }

    public boolean isMinusOne() {
        return this.value.equals(BigInteger.ONE.negate());
    }

    // One or minus one.
    public boolean isUnit() {
        // abs is needed because -1 must also count as a unit.
        return this.value.abs().equals(BigInteger.ONE);
    }

    public int signum() {
        return this.value.signum();
    }

    public Coefficient plus(Coefficient that) {
        return new Coefficient(this.value.add(that.value));
    }

    public Coefficient minus(Coefficient that) {
        return new Coefficient(this.value.subtract(that.value));
    }

    public Coefficient times(Coefficient that) {
        return new Coefficient(this.value.multiply(that.value));
    }

    public Coefficient negate() {
        return new Coefficient(this.value.negate());
    }

    public Coefficient abs() {
        return new Coefficient(this.value.abs());
    }

    // Never negative; the gcd of zero and zero is zero.
    public Coefficient gcd(Coefficient that) {
        return new Coefficient(this.value.gcd(that.value));
    }

    // Exact division: the caller passes a divisor of this value.
    public Coefficient divide(Coefficient that) {
        // A divisor of zero throws ArithmeticException. A non-divisor quietly truncates toward
        // zero, so 7 by 2 gives 3.
        return new Coefficient(this.value.divide(that.value));
    }

    // True when this value divides that one; zero divides only zero.
    public boolean divides(Coefficient that) {
        // BigInteger.mod throws on a non-positive modulus, so the divisor's absolute value is used
        // and the zero divisor is handled first. For example, -3 divides 6 because 6 mod 3 = 0.
        return this.isZero() ? that.isZero() : that.value.mod(this.value.abs()).signum() == 0;
    }

    /**
     * Quotient and remainder of a division rounded toward zero: the remainder takes the sign of
     * this value. For example 7 and -2 give (-3, 1), -7 and 2 give (-3, -1).
     */
    public Tuple2<Coefficient, Coefficient> divideWithRemainder(Coefficient that) {
        // BigInteger truncates toward zero, which gives the remainder the dividend's sign.
        BigInteger[] qr = this.value.divideAndRemainder(that.value);
        return pair(qr[0], qr[1]);
    }

    /**
     * Quotient and remainder of a division rounded down: the remainder takes the sign of the
     * divisor. For example 7 and -2 give (-4, -1), -7 and 2 give (-4, 1).
     */
    public Tuple2<Coefficient, Coefficient> divMod(Coefficient that) {
        BigInteger[] qr = this.value.divideAndRemainder(that.value);
        // The quotient is one too high only when the remainder's sign is opposite the divisor's.
        // For 7 and -2, truncation gives (-3, 1); since 1·(-1) < 0, the result becomes (-4, 1 +
        // (-2)) = (-4, -1).
        if (qr[1].signum() * that.value.signum() < 0) {
            return pair(qr[0].subtract(BigInteger.ONE), qr[1].add(that.value));
        }
        return pair(qr[0], qr[1]);
    }

    /**
     * Reduces this value by a divisor: quotient and remainder with the remainder in [0, |divisor|),
     * so this = quotient·divisor + remainder. For example -7 and 2 give (-4, 1), -7 and -2 give (4, 1).
     */
    public Tuple2<Coefficient, Coefficient> reduceBy(Coefficient that) {
        // mod puts r in [0, |divisor|), so this - r is an exact multiple of the divisor. For -7
        // and -2, r = 1 and the quotient is (-7 - 1) / -2 = 4.
        BigInteger r = this.value.mod(that.value.abs());
        return pair(this.value.subtract(r).divide(that.value), r);
    }

    private static Tuple2<Coefficient, Coefficient> pair(BigInteger q, BigInteger r) {
        return new Tuple2<Coefficient, Coefficient>(new Coefficient(q), new Coefficient(r));
    }

    @Override
    public boolean equals(Object other) {
        // Goes only by value, so 2 made twice compares equal, and hashCode below agrees with it.
        return other instanceof Coefficient && this.value.equals(((Coefficient) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public boolean greaterThan(Coefficient that) {
        return this.value.compareTo(that.value) > 0;
    }

    public Coefficient pow(int exponent) {
        // A negative exponent throws ArithmeticException, as BigInteger.pow does.
        return new Coefficient(this.value.pow(exponent));
    }

    // The bits of the two's complement form without the sign bit: 0 for 0 and -1, 3 for 5 and -8.
    public int bitLength() {
        return this.value.bitLength();
    }

    // The members below are the ones the cast-atom simplification (app.visitor) calls.

    // Floor division: the quotient of divMod. For example 7 and -2 give -4.
    public Coefficient div(Coefficient that) {
        // For example, -7 and 2 give -4, where the truncating quotient would be -3.
        return this.divMod(that)._1();
    }

    public Coefficient max(Coefficient that) {
        // On a tie this instance is returned.
        return this.value.compareTo(that.value) >= 0 ? this : that;
    }

    public Coefficient min(Coefficient that) {
        // On a tie this instance is returned.
        return this.value.compareTo(that.value) <= 0 ? this : that;
    }

    // Bitwise and, in two's complement.
    public Coefficient and(Coefficient that) {
        return new Coefficient(this.value.and(that.value));
    }

    // Bitwise or, in two's complement.
    public Coefficient or(Coefficient that) {
        return new Coefficient(this.value.or(that.value));
    }

    // The low 32 bits, as BigInteger.intValue gives them.
    public int intValue() {
        return this.value.intValue();
    }
}
