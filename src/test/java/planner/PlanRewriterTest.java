/*
 * Tests PlanRewriter on small linear combinations over x, y and z, using OrderBookTest's helpers.
 * The shared rewriter solves x = 2y + 1 and y = z - 3. Each test feeds it a combination or a Cond
 * and compares the result, the multiples recorded in a sink, or identity for a formula that does
 * not change.
 */
package planner;

import static market.match.OrderBookTest.ONE;
import static market.match.OrderBookTest.c;
import static market.match.OrderBookTest.checked;
import static market.match.OrderBookTest.lc;
import static market.match.OrderBookTest.ord;
import static market.match.OrderBookTest.seq;
import static market.match.OrderBookTest.x;
import static market.match.OrderBookTest.y;
import static market.match.OrderBookTest.z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import aggregate.Agg;
import expr.build.Tree;
import market.match.MatchUtils;
import market.match.OrderList;
import scala.Tuple2;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;
import scala.collection.mutable.ArrayBuffer;
import term.Defaults;

public class PlanRewriterTest {
    private static final Tree EQ1 = lc(1, x, -2, y, -1, ONE);
    private static final Tree EQ2 = lc(1, y, -1, z, 3, ONE);
    // x - 2y - 1 = 0 and y - z + 3 = 0
    private static final PlanRewriter REWRITER = rewriterOf(EQ1, EQ2);

    // The rewriter of the equations, each under its leading term.
    static PlanRewriter rewriterOf(Tree... equations) {
        // A later equation with the same first degree replaces an earlier one in the map.
        Map backing = Map$.MODULE$.empty();
        for (Tree e : equations) {
            backing = backing.updated(e.firstDegree(), e);
        }
        return new PlanRewriter(backing, ord);
    }

    static Cond formula(Tree equation, Tree inequality) {
        // Builds a Cond of one equation and one inequality, with the inequality built through
        // MatchUtils under the default policy.
        return new Cond(Nodes.MODULE$.create(seq(equation).toIndexedSeq(), ord),
                MatchUtils.MODULE$.apply(seq(inequality).iterator(), Defaults.MODULE$.defaultPolicy(), ord));
    }

    @Test
    public void reducesACombinationAndAFormulaByEquations() {
        checked(new Runnable() {
            @Override
            public void run() {
                // 3x + y + 5 = 3(x - 2y - 1) + 7(y - z + 3) + 7z - 13
                assertEquals(lc(7, z, -13, ONE), REWRITER.rewrite(lc(3, x, 1, y, 5, ONE)));
                // x + y - 4 = 0 and x - z ≥ 0 mean 3z - 12 = 0 and z - 5 ≥ 0 under the equations.
                Cond reduced = REWRITER.rewriteC(formula(lc(1, x, 1, y, -4, ONE), lc(1, x, -1, z)));
                // Under x = 2y + 1, x + y - 4 becomes 3y - 3, and y = z - 3 then makes it 3z - 12;
                // x - z likewise becomes 2y + 1 - z and then z - 5.
                assertEquals(seq(lc(3, z, -12, ONE)), reduced.equations().elements());
                assertEquals(seq(lc(1, z, -5, ONE)), reduced.inequalities().elements());
            }
        });
    }

    @Test
    public void oneTermCombinationIsReducedByItsTerm() {
        // The input has no x, so only EQ2 applies: 4y + 1 - 4(y - z + 3) = 4z - 11.
        assertEquals(lc(4, z, -11, ONE), REWRITER.rewrite(lc(4, y, 1, ONE)));
    }

    // 2x - y = 0 reduces 3x by x only to 1·x, as 2 does not divide 3; rewriteFixpoint takes 2(3x + z)
    // instead, and turns the sign of a negative result.
    @Test
    public void fixpointEliminatesALeadingTermTheEquationDoesNotDivide() {
        final PlanRewriter halving = rewriterOf(lc(2, x, -1, y));
        checked(new Runnable() {
            @Override
            public void run() {
                assertEquals(lc(1, x, 1, y, 1, z), halving.rewrite(lc(3, x, 1, z)));
                // 6x + 2z - 3(2x - y) = 3y + 2z; for -3x + z, -6x + 2z + 3(2x - y) = -3y + 2z, and
                // turning its sign gives 3y - 2z.
                assertEquals(lc(3, y, 2, z), halving.rewriteFixpoint(lc(3, x, 1, z)));
                assertEquals(lc(3, y, -2, z), halving.rewriteFixpoint(lc(-3, x, 1, z)));
            }
        });
    }

    // The input plus the recorded multiples of the equations gives the result, or its negation
    // where rewriteAndTrim turned the sign.
    @Test
    public void recordsTheMultiplesInTheSink() {
        ArrayBuffer sink = new ArrayBuffer();
        REWRITER.rewrite(lc(3, x, 1, y, 5, ONE), sink);
        // 3x + y + 5 - 3(x - 2y - 1) = 7y + 8, then 7y + 8 - 7(y - z + 3) = 7z - 13, so the sink
        // holds -3 for EQ1 and -7 for EQ2, in that order.
        assertEquals(seq(new Tuple2(c(-3), EQ1), new Tuple2(c(-7), EQ2)), sink.toList());
        Tree halvesY = lc(2, y, -1, z);
        sink.clear();
        // -x + y - (2y - z) = -x - y + z, and its negation x + y - z is what gets returned.
        assertEquals(lc(1, x, 1, y, -1, z), rewriterOf(halvesY).rewriteAndTrim(lc(-1, x, 1, y), sink));
        assertEquals(seq(new Tuple2(c(-1), halvesY)), sink.toList());
    }

    // y ≥ 0 has a term with an equation, 2y - z = 0, but 2 does not divide its coefficient.
    @Test
    public void formulaThatDoesNotChangeIsReturnedItself() {
        Cond unchanged = formula(lc(1, x, -1, z), lc(1, y));
        // assertSame checks identity, so rewriteC has to hand back the very Cond it was given when
        // nothing reduces.
        assertSame(unchanged, rewriterOf(lc(2, y, -1, z)).rewriteC(unchanged));
    }

    // rewriteAgg may turn a combination's sign, which an inequality has to keep: inequalities are no
    // Agg, and rewriteInequalities reduces -x + y ≥ 0 under x - 2y = 0 to -y ≥ 0.
    @Test
    public void inequalitiesKeepTheirSign() {
        Object inequalities = MatchUtils.MODULE$.apply(seq(lc(-1, x, 1, y)).iterator(), Defaults.MODULE$.defaultPolicy(), ord);
        assertFalse(inequalities instanceof Agg);
        OrderList reduced = rewriterOf(lc(1, x, -2, y)).rewriteInequalities((OrderList) inequalities, Defaults.MODULE$.defaultPolicy());
        // -x + y + (x - 2y) = -y, and the sign is left as it is.
        assertEquals(seq(lc(-1, y)), reduced.elements());
    }
}
