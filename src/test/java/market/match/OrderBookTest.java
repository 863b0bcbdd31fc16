/*
 * Tests OrderBook, which takes inequalities t ≥ 0 and adds pairs of them so that their leading
 * term cancels. The bids keep the submitted inequalities, tightened, and the asks keep the derived
 * ones. Opposite pairs become equations in the fills, and a contradiction throws StopSignal. Caps
 * on how many inequalities may be derived in all and in one round close the book without an error.
 * The static helpers are shared with MatchContextTest.
 */
package market.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.junit.Test;

import expr.build.NodeFactory;
import expr.build.Tree;
import m.Constant;
import model.RuleSet;
import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;
import numbers.Coefficient;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.immutable.List;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction2;
import util.Settings;

public class OrderBookTest {
    /**
     * Public and static so MatchContextTest can share the same terms and ordering.
     */
    public static final Degree ONE = NoDegree.MODULE$;
    public static final Constant x = new Constant("x");
    public static final Constant y = new Constant("y");
    public static final Constant z = new Constant("z");
    public static final DegreeOrdering ord = new DegreeOrdering(x, y, z);

    public static Coefficient c(long n) {
        return new Coefficient(BigInteger.valueOf(n));
    }

    // lc(2, x, 3, y, 5, ONE) is 2x + 3y + 5.
    public static Tree lc(Object... coefsAndTerms) {
        Object[] pairs = new Object[coefsAndTerms.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new Tuple2(c(((Number) coefsAndTerms[2 * i]).longValue()), coefsAndTerms[2 * i + 1]);
        }
        return NodeFactory.MODULE$.fromSeq(Predef$.MODULE$.wrapRefArray(pairs).iterator(), ord);
    }

    public static List<Object> seq(Object... xs) {
        // Converts the arguments to an immutable Scala List.
        return Predef$.MODULE$.wrapRefArray(xs).toList();
    }

    // Runs the body with every consistency check on.
    public static void checked(final Runnable body) {
        Settings.MODULE$.enabledChecks().withValue(new AbstractFunction2<Object, Object, Object>() {
            @Override
            public Object apply(Object level, Object context) {
                return true;
            }
        }, new AbstractFunction0<Object>() {
            @Override
            public Object apply() {
                body.run();
                return null;
            }
        });
    }

    /**
     * Submits each inequality and drains the book with checks on; the caller then reads the book's
     * lists.
     */
    private static OrderBook drained(int maxDepth, int maxWidth, final Tree... inequalities) {
        final OrderBook book = new OrderBook(maxDepth, maxWidth, 10, new RuleSet(), ord);
        checked(new Runnable() {
            @Override
            public void run() {
                for (Tree t : inequalities) {
                    book.submit(t);
                }
                book.drain();
            }
        });
        return book;
    }

    @Test
    public void combinesInequalitiesByEliminatingTheLeadingTerm() {
        // x ≥ 1, y ≥ x and 2y ≤ 11, which is y ≤ 5 over the integers: x goes, and y ≥ 1 is left
        OrderBook book = drained(100, 100, lc(1, x, -1, ONE), lc(-1, x, 1, y), lc(-2, y, 11, ONE));
        // 2y ≤ 11 is kept as -y + 5 ≥ 0. Dividing by 2 floors 11/2 to 5 without losing an integer
        // solution.
        assertEquals(seq(lc(1, x, -1, ONE), lc(-1, x, 1, y), lc(-1, y, 5, ONE)), book.getBids());
        // (x - 1) + (y - x) cancels x and gives y - 1 ≥ 0.
        assertEquals(seq(lc(1, y, -1, ONE)), book.getAsks());
        assertTrue(book.getFills().isEmpty());
        assertTrue(book.isOpen());
    }

    @Test
    public void findsAContradictionThatNeedsTwoEliminations() {
        // x ≥ 1, y ≥ x, y ≤ 0: x goes and gives y ≥ 1, y goes and gives -1 ≥ 0
        try {
            // (x - 1) + (y - x) = y - 1, then (y - 1) + (-y) = -1, and -1 ≥ 0 is false.
            drained(100, 100, lc(1, x, -1, ONE), lc(-1, x, 1, y), lc(-1, y));
            fail("no contradiction found");
        } catch (Exception e) {
            // The contradiction arrives as the shared StopSignal instance, thrown.
            assertSame(StopSignal.MODULE$, e);
        }
    }

    @Test
    public void twoOppositeInequalitiesGiveAnEquation() {
        // x - y - 2 ≥ 0 and its negation together mean x - y - 2 = 0, which goes to the fills. z ≥
        // 0 has no partner.
        OrderBook book = drained(100, 100, lc(1, x, -1, y, -2, ONE), lc(-1, x, 1, y, 2, ONE), lc(1, z));
        assertEquals(seq(lc(1, x, -1, y, -2, ONE)), book.getFills());
        assertEquals(3, book.getBids().size());
        assertTrue(book.getAsks().isEmpty());
    }

    @Test
    public void aWeakerInequalityWithTheSameTermsIsDropped() {
        // x ≥ 3 implies x ≥ 1, so x - 1 ≥ 0 is dropped and x - 3 ≥ 0 kept.
        OrderBook book = drained(100, 100, lc(1, x, -1, ONE), lc(1, x, -3, ONE), lc(1, x, 1, y));
        assertEquals(seq(lc(1, x, 1, y), lc(1, x, -3, ONE)), book.getBids());
    }

    @Test
    public void theDepthCapClosesTheBook() {
        // x ≥ 1, y ≥ x, z ≥ y, z ≤ 0 is contradictory, but with room for one derived inequality
        // in all, though one a round, the book keeps y ≥ 1, drops z ≥ 1 and closes
        OrderBook book = drained(1, 1, lc(1, x, -1, ONE), lc(-1, x, 1, y), lc(-1, y, 1, z), lc(-1, z));
        // The cap closes the book and reports it through isOpen, not StopSignal, although the
        // inputs contradict each other.
        assertFalse(book.isOpen());
        assertEquals(seq(lc(1, y, -1, ONE)), book.getAsks());
    }

    @Test
    public void theWidthCapClosesTheBookWithinOneRound() {
        // eliminating x from x ≥ y, x ≤ 3 and x ≤ z derives two inequalities in one round; with
        // room for one a round, the book keeps one and closes, though its total cap is far off
        OrderBook book = drained(100, 1, lc(1, x, -1, y), lc(-1, x, 3, ONE), lc(-1, x, 1, z));
        assertFalse(book.isOpen());
        // Only one of the two inequalities derived in the round is kept.
        assertEquals(1, book.getAsks().size());
    }
}
