/*
 * Tests that a MatchContext built from a formula and equations answers lower and upper bounds for
 * linear combinations. It also filters a snapshot into the facts it settles and those it leaves
 * open. Checks stay on throughout.
 */
package market.match;

import static market.match.OrderBookTest.ONE;
import static market.match.OrderBookTest.c;
import static market.match.OrderBookTest.checked;
import static market.match.OrderBookTest.lc;
import static market.match.OrderBookTest.seq;
import static market.match.OrderBookTest.x;
import static market.match.OrderBookTest.y;
import static market.match.OrderBookTest.z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import model.RuleSet;
import planner.Bounds;
import planner.Snapshot;
import scala.None$;
import scala.Some;
import scala.collection.mutable.ArrayBuffer;

public class MatchContextTest {
    @Test
    public void answersBoundsAndFiltersCombinationsByThem() {
        checked(new Runnable() {
            @Override
            public void run() {
                // x ≥ 2, x + y ≤ 5, y = z
                MatchContext context = MatchContext.EMPTY
                    .withFormula(new Formula(seq(lc(1, x, -2, ONE), lc(-1, x, -1, y, 5, ONE))))
                    .withEquations(new Snapshot(seq(lc(1, y, -1, z))));
                // x ≥ 2 gives x + 1 ≥ 3.
                assertEquals(new Some(c(3)), context.lowerBound(lc(1, x, 1, ONE)));
                // Read straight from x + y ≤ 5.
                assertEquals(new Some(c(5)), context.upperBound(lc(1, x, 1, y)));
                // y = z makes y - z exactly 0, so its upper bound is 0.
                assertEquals(new Some(c(0)), context.upperBound(lc(1, y, -1, z)));
                // Nothing bounds y from below.
                assertEquals(None$.MODULE$, context.lowerBound(lc(1, y)));

                // x - 2 ≠ 0 is known: x - 2 ≥ 0 becomes x ≥ 3; x + y - 5 ≤ 0 and y - z ≥ 0 come out
                // as they are; x > 0 is decided; z - y is y - z again; only y is left open
                ArrayBuffer sink = new ArrayBuffer();
                Snapshot all = new Snapshot(seq(lc(1, x, -2, ONE), lc(1, x, 1, y, -5, ONE), lc(1, x), lc(1, y),
                    lc(1, y, -1, z), lc(-1, y, 1, z)));
                Bounds nonzero = new Bounds(seq(lc(1, x, -2, ONE)));
                Snapshot open = context.filter(all, nonzero, new RuleSet(), sink);
                assertEquals(new Snapshot(seq(lc(1, y))), open);
                assertEquals(seq(lc(1, x, -3, ONE), lc(-1, x, -1, y, 5, ONE), lc(1, y, -1, z)), sink);
                // Filtering a snapshot that is already all open gives back the same instance.
                assertSame(open, context.filter(open, nonzero, new RuleSet(), sink));
            }
        });
    }
}
