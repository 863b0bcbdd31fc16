/*
 * Tests ExpressionRewriter on bit-vector inputs. Some tests compare the rewritten term and its
 * bounds with an expected structure, and others evaluate the term with BitVectors at chosen
 * values. assertAgrees checks an input against its rewrite for every assignment of the two
 * constants at width 4.
 */
package app.visitor;

import static app.visitor.BitVectors.S;
import static app.visitor.BitVectors.c;
import static app.visitor.BitVectors.cmp;
import static app.visitor.BitVectors.constant;
import static app.visitor.BitVectors.lit;
import static app.visitor.BitVectors.op;
import static app.visitor.BitVectors.rewrite;
import static app.visitor.BitVectors.seq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import encode.ApplyTerm;
import encode.EpsilonTerm;
import encode.Expression;
import encode.Formula;
import encode.SumTerm;
import encode.Term;
import encode.TermBuilder;
import encode.TermIte;
import encode.Variable;

public class ExpressionRewriterTest {
    private static final Term X = constant("x", 8);
    private static final Term Y = constant("y", 8);
    /**
     * X4 and Y4 reuse the names x and y, so the same map of values serves both widths.
     */
    private static final Term X4 = constant("x", 4);
    private static final Term Y4 = constant("y", 4);

    private static Term apply(symbols.FunctionSymbol f, Object... args) {
        return TermBuilder.MODULE$.build(f).apply(seq(args));
    }

    /**
     * Builds a one-off evaluator for the given values of x and y. The width sets only the epsilon
     * search range, since the operators carry their own widths.
     */
    private static long value(Expression e, int width, long x, long y) {
        return new BitVectors(width, Map.of("x", x, "y", y)).value(e);
    }

    /**
     * Counts castFunction applications anywhere in e, i.e. how many casts the rewriter inserted.
     */
    private static int casts(Expression e) {
        int n = e instanceof ApplyTerm && ((ApplyTerm) e).getOperator() == S.castFunction() ? 1 : 0;
        for (int i = 0; i < e.subExpressions().size(); i++) {
            n += casts((Expression) e.subExpressions().apply(i));
        }
        return n;
    }

    /** For every x and y of the width, the rewritten expression has the input's value, within its bounds. */
    private static void assertAgrees(int width, Expression input) {
        // At width 4 this runs 16 × 16 = 256 assignments, each with a fresh evaluator, and the
        // nested loops keep width small in practice.
        VisitorRes r = rewrite(input);
        for (long x = 0; x < 1 << width; x++) {
            for (long y = 0; y < 1 << width; y++) {
                BitVectors at = new BitVectors(width, Map.of("x", x, "y", y));
                String where = input + " at x = " + x + ", y = " + y;
                // Formulas carry no bounds, so only their truth is compared; a term's value must
                // also lie within [lower, upper].
                if (input instanceof Formula) {
                    assertEquals(where, at.holds(input), at.holds(r.getTerm()));
                } else {
                    long v = at.value(r.getTerm());
                    assertEquals(where, at.value(input), v);
                    assertTrue(where + ": " + v + " out of " + r, !r.lower().greaterThan(c(v)) && !c(v).greaterThan(r.upper()));
                }
            }
        }
    }

    @Test
    public void aBitVectorSumBecomesTheCastOfTheIntegerSum() {
        VisitorRes r = rewrite(op(S.bvAdd(), 8, X, Y));
        // 200 + 100 = 300 lies above 255, and the cast brings it down to 44.
        assertEquals(apply(S.castFunction(), lit(0), lit(255), new SumTerm(X, Y)), r.getTerm());
        assertEquals(c(0), r.lower());
        assertEquals(c(255), r.upper());
        assertEquals(44, value(r.getTerm(), 8, 200, 100));
    }

    @Test
    public void noCastWhereTheBoundsFitOneBlockOfTheRange() {
        VisitorRes r = rewrite(op(S.bvNot(), 8, X));
        assertEquals(0, casts(r.getTerm()));
        assertEquals(c(0), r.lower());
        assertEquals(c(255), r.upper());
        // bvnot of 5 at width 8 is 255 - 5 = 250, already within [0, 255] without a cast.
        assertEquals(250, value(r.getTerm(), 8, 5, 0));
    }

    @Test
    public void aNestedSumIsCastOnceAtTheTop() {
        VisitorRes r = rewrite(op(S.bvAdd(), 8, op(S.bvAdd(), 8, X, Y), X));
        assertEquals(apply(S.castFunction(), lit(0), lit(255), new SumTerm(new SumTerm(X, Y), X)), r.getTerm());
        // 255 + 3 + 255 = 513, and 513 mod 256 = 1.
        assertEquals(1, value(r.getTerm(), 8, 255, 3));
    }

    @Test
    public void comparisonsBecomeIntegerInequalities() {
        VisitorRes r = rewrite(cmp(S.bvUlt(), 8, X, Y));
        // x <u y becomes the integer inequality y >= x + 1. A formula has no bounds, hence the
        // nulls.
        assertEquals(Y.geq(X.plus(lit(1))), r.getTerm());
        assertNull(r.lower());
        assertNull(r.upper());
        // signed: the operands are cast to the signed range, or compared with its top for 0 and -1
        assertAgrees(4, cmp(S.bvSlt(), 4, X4, Y4));
        assertAgrees(4, cmp(S.bvSlt(), 4, X4, lit(0)));
        assertAgrees(4, cmp(S.bvSle(), 4, lit(15), Y4));
        assertAgrees(4, cmp(S.bvSle(), 4, op(S.bvAdd(), 4, X4, Y4), Y4));
        // a comparison directly in a binder's body, where the binder keeps the sum's modulus
        assertAgrees(4, op(S.bvAdd(), 4, new EpsilonTerm(new Variable(0).eq(lit(1)).or(cmp(S.bvSlt(), 4, X4, Y4))), lit(0)));
    }

    @Test
    public void aZeroDivisorGivesTheBitVectorValues() {
        VisitorRes r = rewrite(op(S.bvUdiv(), 8, X, Y));
        // The divisor is tested for 0 before the integer division, which gives 255 as bvudiv does.
        assertEquals(new TermIte(Y.eq(lit(0)), lit(255), TermOps.MODULE$.udiv(X, Y)), r.getTerm());
        assertEquals(c(0), r.lower());
        assertEquals(c(255), r.upper());
        assertAgrees(4, op(S.bvUrem(), 4, X4, Y4));
        // a divisor left unreduced under the modulus: x + y = 16 is 0
        assertAgrees(4, op(S.bvSrem(), 4, X4, op(S.bvAdd(), 4, X4, Y4)));
        // the dividend that a zero divisor gives needs its cast in a sum
        assertAgrees(4, op(S.bvAdd(), 4, op(S.bvSmod(), 4, X4, lit(0)), lit(8)));
        assertAgrees(4, op(S.bvAdd(), 4, op(S.bvSrem(), 4, X4, lit(0)), lit(8)));
    }

    @Test
    public void aMaskOfOneRunIsAnExtractAndOfSeveralAConstrainedValue() {
        VisitorRes r = rewrite(op(S.bvAnd(), 8, X, lit(15)));
        // Masking with 15 keeps the low 4 bits: an extract of length 4 from bit 0, with bounds
        // 0..15.
        assertEquals(apply(S.extract(), lit(4), lit(4), lit(0), X), r.getTerm());
        assertEquals(c(0), r.lower());
        assertEquals(c(15), r.upper());
        VisitorRes several = rewrite(op(S.bvAnd(), 8, X, lit(60)));
        assertTrue(several.getTerm() instanceof EpsilonTerm);
        // 0xAB & 60 = 10101011 & 00111100 = 00101000 = 0x28.
        assertEquals(0x28, value(several.getTerm(), 8, 0xAB, 0));
        assertEquals(c(60), several.upper());
        // At width 4, 5 is 0101: two separate runs of ones.
        assertAgrees(4, op(S.bvAnd(), 4, X4, lit(5)));
        assertAgrees(4, op(S.bvOr(), 4, lit(12), Y4));
        assertAgrees(4, op(S.bvOr(), 4, X4, lit(5)));
    }

    @Test
    public void signedDivisionTruncatesTheTwosComplementValues() {
        // 7 / -2 = -3
        assertEquals(253, value(rewrite(op(S.bvSdiv(), 8, lit(7), lit(254))).getTerm(), 8, 0, 0));
        assertAgrees(4, op(S.bvSdiv(), 4, X4, Y4));
        assertAgrees(4, op(S.bvSmod(), 4, X4, Y4));
    }

    @Test
    public void operandsUnderABinderKeepPointingOutside() {
        // ε v. (v = 6 ∧ bvand(4, v, 5) = 4): the and's own binders must not capture v
        Term and = op(S.bvAnd(), 4, new Variable(0), lit(5));
        Term eps = new EpsilonTerm(new Variable(0).eq(lit(6)).and(and.eq(lit(4))));
        // Only v = 6 meets the first conjunct, and 6 & 5 = 4 meets the second, so the value is 6
        // only if the and's operand still refers to v.
        assertEquals(6, value(rewrite(eps).getTerm(), 4, 0, 0));
    }

    @Test
    public void shiftsPastTheWidthAndTheIntegerProduct() {
        // At width 40, a shift by 2^32 is past the width, so x = 1 becomes 0.
        assertEquals(0, value(rewrite(op(S.bvShl(), 40, constant("x", 40), lit(1L << 32))).getTerm(), 40, 1, 0));
        // A shift by 5 exceeds width 4 and gives 0 for every x.
        assertAgrees(4, op(S.bvLshr(), 4, X4, lit(5)));
        VisitorRes r = rewrite(apply(TermOps.MODULE$.mulFunction(), lit(3), X));
        assertEquals(X.times(c(3)), r.getTerm());
        // The upper bound is 3 × 255 = 765, and no cast is added.
        assertEquals(c(765), r.upper());
    }
}
