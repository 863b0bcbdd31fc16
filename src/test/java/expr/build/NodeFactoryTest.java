/*
 * Tests NodeFactory, which builds integer linear combinations of terms as Tree values in a normal
 * form under a DegreeOrdering. In that form like terms are merged, zero coefficients dropped,
 * nested combinations flattened, and terms sorted with the constant last. The lc helper goes
 * through fromSeq. buildTerms serves as the reference that the faster merge, scale and AddNode
 * operations must match. Coefficient arithmetic, divisibility and the checks switched on through
 * Settings are covered as well.
 */
package expr.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

import m.Constant;
import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;
import numbers.Coefficient;
import scala.Predef$;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction2;
import util.Settings;

public class NodeFactoryTest {
    private static final NodeFactory F = NodeFactory.MODULE$;
    /**
     * The empty degree marks the constant term of a combination, so lc(5, ONE) is the constant 5.
     */
    private static final Degree ONE = NoDegree.MODULE$;
    private final Constant x = new Constant("x");
    private final Constant y = new Constant("y");
    private final Constant z = new Constant("z");
    private final Constant w = new Constant("w");
    /**
     * Terms sort in this order with x first; the constant comes after all of them, as the
     * component test shows.
     */
    private final DegreeOrdering ord = new DegreeOrdering(x, y, z, w);

    private static Coefficient c(long n) {
        return new Coefficient(BigInteger.valueOf(n));
    }

    // lc(2, x, 3, y, 5, ONE) is 2x + 3y + 5, built by the general path.
    private Tree lc(Object... coefsAndTerms) {
        // Half as many pairs as arguments. An odd trailing argument is dropped, and no arguments
        // give the empty combination.
        Object[] pairs = new Object[coefsAndTerms.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            // The term is passed as given, so it may itself be a Tree, which the builder flattens.
            pairs[i] = new Tuple2(c(((Number) coefsAndTerms[2 * i]).longValue()), coefsAndTerms[2 * i + 1]);
        }
        return F.fromSeq(Predef$.MODULE$.wrapRefArray(pairs).iterator(), ord);
    }

    private Tree general(long c1, Tree a, long c2, Tree b) {
        return F.buildTerms(c(c1), a, c(c2), b, ord);
    }

    @Test
    public void buildsAndCombinesLinearCombinations() {
        Tree a = lc(2, x, 3, y, 5, ONE);
        Tree b = lc(1, y, -1, ONE);
        // 1·(2x + 3y + 5) - 3·(y - 1) = 2x + 0y + 8. The y term cancels and is dropped, leaving
        // one term and a constant.
        Tree sum = F.mergeTrees(c(1), a, c(-3), b, ord);
        assertEquals(lc(2, x, 8, ONE), sum);
        assertTrue(sum instanceof AddNode);
        assertEquals(lc(4, x, 6, y, 10, ONE), a.scaled(c(2)));
        // 1·a + 1 moves the constant from 5 to 6.
        assertEquals(lc(2, x, 3, y, 6, ONE), a.scaleAndShift(c(1), c(1)));
        Object[] sumOfThree = {new Tuple2(c(1), a), new Tuple2(c(-3), b), new Tuple2(c(2), lc(1, z))};
        // (2x + 8) + 2z sorts z in ahead of the constant, giving 2x + 2z + 8.
        assertEquals(lc(2, x, 2, z, 8, ONE), F.normalize(Predef$.MODULE$.wrapRefArray(sumOfThree), ord));
    }

    @Test
    public void normalFormMergesSortsDropsZerosAndFlattens() {
        // 1 + 3z + 2x - 3z + 4y + x: the z terms cancel and the x terms add to 3x, leaving 3x + 4y
        // + 1. Its constant counts in the arity.
        Tree a = lc(1, ONE, 3, z, 2, x, -3, z, 4, y, 1, x);
        assertEquals(3, a.arity());
        assertEquals(new Tuple2(c(3), x), a.component(0));
        assertEquals(new Tuple2(c(4), y), a.component(1));
        assertEquals(new Tuple2(c(1), ONE), a.component(2));
        assertTrue(a.isSortedBy(ord));

        Tree sameOtherOrder = lc(4, y, 1, ONE, 3, x);
        // Equality and hash depend only on the normal form, not on the order of the input pairs.
        assertEquals(a, sameOtherOrder);
        assertEquals(a.hashCode(), sameOtherOrder.hashCode());
        assertFalse(a.equals(lc(4, y, 1, ONE, 2, x)));

        // nested combinations are flattened with their multiplier: 2·(3x + y + 1) - 6x
        assertEquals(lc(2, y, 2, ONE), lc(2, lc(3, x, 1, y, 1, ONE), -6, x));
        // When everything cancels, the result is the shared zero leaf itself, not a new equal one.
        assertSame(F.getZeroLeaf(), lc(2, x, -2, x, 3, ONE, -3, ONE));
    }

    @Test
    public void nodeClassFollowsTermCount() {
        // The node class follows the number of non-constant terms: none gives ConstLeaf, one
        // AddNode, two MulNode, three or more NaryNode. A constant term never changes the class.
        assertTrue(lc() instanceof ConstLeaf);
        assertTrue(lc(7, ONE) instanceof ConstLeaf);
        // The constants 1 and -1 come back as shared instances.
        assertSame(F.getOneLeaf(), lc(1, ONE));
        assertSame(F.getMinusOneLeaf(), lc(-1, ONE));
        assertTrue(lc(2, x) instanceof AddNode);
        assertTrue(lc(2, x, 1, ONE) instanceof AddNode);
        assertTrue(lc(2, x, 1, y) instanceof MulNode);
        assertTrue(lc(2, x, 1, y, 4, ONE) instanceof MulNode);
        assertTrue(lc(2, x, 1, y, 1, z) instanceof NaryNode);
        assertTrue(lc(2, x, 1, y, 1, z, 1, w, 9, ONE) instanceof NaryNode);
        assertEquals(c(9), lc(2, x, 1, y, 1, z, 1, w, 9, ONE).constant());
        // constant() reads 0 when the combination has no constant term.
        assertEquals(c(0), lc(2, x, 1, y, 1, z).constant());
    }

    @Test
    public void divisionAndRemainderForms() {
        // Every sign pairing of 7 and 2, plus exact divisions where all three forms agree.
        long[][] cases = {{7, 2}, {7, -2}, {-7, 2}, {-7, -2}, {6, 3}, {-6, 3}};
        for (long[] n : cases) {
            Tuple2 trunc = c(n[0]).divideWithRemainder(c(n[1]));
            Tuple2 floor = c(n[0]).divMod(c(n[1]));
            Tuple2 reduced = c(n[0]).reduceBy(c(n[1]));
            // divideWithRemainder truncates like Java's / and %, so -7 by 2 gives -3 and -1.
            assertEquals(c(n[0] / n[1]), trunc._1());
            assertEquals(c(n[0] % n[1]), trunc._2());
            // divMod floors, and its remainder takes the divisor's sign: -7 by 2 gives -4 and 1,
            // while 7 by -2 gives -4 and -1.
            assertEquals(c(Math.floorDiv(n[0], n[1])), floor._1());
            assertEquals(c(Math.floorMod(n[0], n[1])), floor._2());
            Coefficient r = (Coefficient) reduced._2();
            // reduceBy keeps the remainder in [0, |d|) with q·d + r = n. For example, 7 by -2
            // gives -3 and 1, and -7 by -2 gives 4 and 1.
            assertTrue(r.signum() >= 0 && r.minus(c(Math.abs(n[1]))).signum() < 0);
            assertEquals(c(n[0]), ((Coefficient) reduced._1()).times(c(n[1])).plus(r));
        }
        // Signs don't matter for divides, and 0 divides only 0.
        assertTrue(c(3).divides(c(-12)) && c(-3).divides(c(12)) && c(0).divides(c(0)));
        assertFalse(c(3).divides(c(7)) || c(0).divides(c(7)));
        assertEquals(c(6), c(-12).gcd(c(18)));
        assertEquals(c(-4), c(12).divide(c(-3)));

        assertEquals(lc(3, x, -2, ONE), lc(6, x, -4, ONE).divide(c(2)));
        assertEquals(lc(-3, x, 1, y, 2, ONE), lc(6, x, -2, y, -4, ONE).divide(c(-2)));
        // A combination has no integer zero when the gcd of its term coefficients does not divide
        // its constant. 4x + 6 has gcd 4, which does not divide 6. 2x + 6 is zero at x = -3. 4x +
        // 6y + 3 has gcd 2 and an odd constant.
        assertTrue(lc(4, x, 6, ONE).hasNoIntegerZero());
        assertFalse(lc(2, x, 6, ONE).hasNoIntegerZero());
        assertTrue(lc(4, x, 6, y, 3, ONE).hasNoIntegerZero());
        assertFalse(lc(4, x, 6, y, 2, ONE).hasNoIntegerZero());
    }

    @Test
    public void combiningShapesAgreesWithTheGeneralBuilder() {
        // Shapes cover every node class, with and without a constant, and share terms so that
        // merging can cancel them.
        Tree[] shapes = {
            lc(), lc(5, ONE), lc(2, x), lc(-3, y, 1, ONE), lc(1, z, 4, ONE), lc(2, x, 3, y),
            lc(-1, x, 2, y, 1, ONE), lc(-2, x, 1, z, 7, ONE), lc(3, y, -1, z, 2, ONE), lc(3, y, 2, w),
            lc(2, x, 1, y, -1, z, 1, ONE),
        };
        // 0 is among the multipliers so that one side or both drop out.
        long[] coefs = {1, -1, 2, -2, 0};
        for (Tree a : shapes) {
            for (Tree b : shapes) {
                for (long c1 : coefs) {
                    for (long c2 : coefs) {
                        Tree expected = general(c1, a, c2, b);
                        Tree fast = F.mergeTrees(c(c1), a, c(c2), b, ord);
                        // Names the failing pair in the assertion message.
                        String what = c1 + "·" + a.components() + " + " + c2 + "·" + b.components();
                        assertEquals(what, expected, fast);
                        assertTrue(what, fast.isSortedBy(ord));
                    }
                }
            }
        }
    }

    @Test
    public void addNodeOperationsAgreeWithTheGeneralBuilder() {
        // The arguments are coefficient, term and constant, giving 2y and -3y + 5.
        AddNode[] addNodes = {new AddNode(c(2), y, c(0), ord), new AddNode(c(-3), y, c(5), ord)};
        // Several shapes share y, so sums such as (-3y + 5) + (3y + 1) collapse to a constant.
        Tree[] others = {lc(), lc(4, ONE), lc(3, y, 1, ONE), lc(-2, y, -5, ONE), lc(1, x), lc(2, w, 1, ONE),
            lc(1, x, 1, z), lc(-1, x, 3, y, 2, ONE), lc(1, x, 1, z, 1, w)};
        for (AddNode s : addNodes) {
            for (Tree o : others) {
                assertEquals(general(1, s, 1, o), s.plus(o, ord));
                assertEquals(general(1, o, 1, s), o.plus(s, ord));
                assertEquals(general(1, s, -1, o), s.minus(o, ord));
            }
            for (long k : new long[]{0, 1, -1, 3}) {
                // Each shortcut must equal the general builder: scaled is k·s, scaleAndShift adds
                // 2 after scaling, and offsetBy adds k.
                assertEquals(general(k, s, 0, s), s.scaled(c(k)));
                assertEquals(general(k, s, 2, lc(1, ONE)), s.scaleAndShift(c(k), c(2)));
                assertEquals(general(1, s, k, lc(1, ONE)), s.offsetBy(c(k)));
            }
            assertEquals(general(-1, s, 0, s), s.mirror());
            // Scaling by 3 and then dividing by 3 returns an equal node.
            assertEquals(s.scaled(c(3)).divide(c(3)), s);
        }
        // Keeps every pair whose term is not the constant marker, so restrict drops the constant.
        AbstractFunction2<Object, Object, Object> termsOnly = new AbstractFunction2<Object, Object, Object>() {
            @Override
            public Object apply(Object coef, Object term) {
                return term != NoDegree.MODULE$;
            }
        };
        assertEquals(lc(-3, y), new AddNode(c(-3), y, c(5), ord).restrict(termsOnly));
        assertEquals(lc(-3, x, 2, z), lc(-3, x, 2, z, 7, ONE).restrict(termsOnly));
    }

    @Test
    public void checksRunOnlyWhenACallerTurnsThemOn() {
        // Built directly with y before x, which is out of order under ord.
        Tree unsorted = new MulNode(c(1), y, c(1), x, c(0), ord);
        // With checks off, wrap hands back the same instance without looking at the order.
        assertSame(unsorted, F.wrap(unsorted, ord));
        // Turns on every check, whatever its level and context, but only inside withValue.
        AbstractFunction2<Object, Object, Object> allOn = new AbstractFunction2<Object, Object, Object>() {
            @Override
            public Object apply(Object level, Object context) {
                return true;
            }
        };
        Settings.MODULE$.enabledChecks().withValue(allOn, new AbstractFunction0<Object>() {
            @Override
            public Object apply() {
                try {
                    F.wrap(unsorted, ord);
                    // An IllegalStateException cannot be swallowed by the AssertionError catch
                    // below.
                    throw new IllegalStateException("an unsorted combination passed the check");
                } catch (AssertionError expected) {
                    // A Scala assert without a message fails with exactly this text.
                    assertEquals("assertion failed", expected.getMessage());
                }
                try {
                    // AddNode's own check refuses a zero coefficient for its term.
                    new AddNode(c(0), x, c(1), ord);
                    throw new IllegalStateException("a zero coefficient passed the check");
                } catch (AssertionError expected) {
                    assertEquals("assertion failed", expected.getMessage());
                }
                // The returned value is not used.
                return lc(2, x, 1, ONE);
            }
        });
    }
}
