/*
 * Checks how a bit width maps to an integer range and back, for signed sorts through IndexTypeRule
 * and unsigned sorts through LengthTypeRule. It also checks how the shift-left cast types its
 * arguments from constant bounds. The range built by forBits is fed back to widthOf. The cast's
 * derived result type is compared with the unsigned range of the same width. Terms, coefficients
 * and the ordering all come from the PlanFactoryTest helpers.
 */
package app.visitor;

import static app.visitor.PlanFactoryTest.ONE;
import static app.visitor.PlanFactoryTest.c;
import static app.visitor.PlanFactoryTest.lc;
import static app.visitor.PlanFactoryTest.ord;
import static app.visitor.PlanFactoryTest.r;
import static app.visitor.PlanFactoryTest.s;
import static app.visitor.PlanFactoryTest.seq;
import static app.visitor.PlanFactoryTest.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import app.types.Any;
import market.match.Formula;
import scala.MatchError;
import scala.None$;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;

public class ModularSortsTest {
    @Test
    public void rangesOfAWidthAndTheShiftCastTyping() {
        // Eight bits give -2^7 to 2^7 - 1 when signed and 0 to 2^8 - 1 when unsigned, as the next
        // asserts pin down.
        IndexTerm signed = IndexTypeRule.MODULE$.forBits(8);
        IndexTerm unsigned = LengthTypeRule.MODULE$.forBits(8);
        assertEquals(new IndexTerm(c(-128), c(127)), signed);
        assertEquals(new IndexTerm(c(0), c(255)), unsigned);
        assertEquals(new Some(8), IndexTypeRule.MODULE$.widthOf(signed));
        assertEquals(new Some(8), LengthTypeRule.MODULE$.widthOf(unsigned));

        // shift_cast(0, 255, x, s) = r is the atom (0, 255, x, s, r), r in [0, 255]
        FunctionTypeRule shift = Support.MODULE$.shiftLeftCast();
        Seq args = seq(lc(0, ONE), lc(255, ONE), lc(1, x), lc(1, s));
        Seq anys = seq(Any.MODULE$, Any.MODULE$, Any.MODULE$, Any.MODULE$);
        // Constant bounds 0 and 255 make the derived result type the unsigned 8-bit range, while
        // every argument is typed Any.
        assertEquals(new Tuple2(anys, unsigned), shift.deriveType(args));
        assertSame(Support.MODULE$.shiftCastType(), shift.getCallType());
        Seq atomArgs = seq(lc(0, ONE), lc(255, ONE), lc(1, x), lc(1, s), lc(1, r));
        assertEquals(seq(Any.MODULE$, Any.MODULE$, Any.MODULE$, Any.MODULE$, unsigned), shift.getCallType().typeRule(atomArgs));
        // Looking up r gives the constant 0 and looking up -r gives -255, which are the two bounds
        // 0 ≤ r and r ≤ 255 of the result.
        Formula range = (Formula) shift.getCallType().evaluate(atomArgs, ord);
        assertEquals(new Some(c(0)), range.lookup(lc(1, r)));
        assertEquals(new Some(c(-255)), range.lookup(lc(-1, r)));
    }

    @Test
    public void onlyTheRangeOfAWidthMatchesBack() {
        assertEquals(new Some(1), IndexTypeRule.MODULE$.widthOf(IndexTypeRule.MODULE$.forBits(1)));
        // A range matches back only if it is exactly the signed range of a width: [0, 255] is
        // unsigned, [-128, 126] is one short at the top, and [-100, 99] is no power-of-two span.
        assertEquals(None$.MODULE$, IndexTypeRule.MODULE$.widthOf(new IndexTerm(c(0), c(255))));
        assertEquals(None$.MODULE$, IndexTypeRule.MODULE$.widthOf(new IndexTerm(c(-128), c(126))));
        assertEquals(None$.MODULE$, IndexTypeRule.MODULE$.widthOf(new IndexTerm(c(-100), c(99))));
        // The unsigned rule likewise rejects the signed range, a range one short of 2^8 - 1, and
        // the single point [0, 0].
        assertEquals(None$.MODULE$, LengthTypeRule.MODULE$.widthOf(new IndexTerm(c(-128), c(127))));
        assertEquals(None$.MODULE$, LengthTypeRule.MODULE$.widthOf(new IndexTerm(c(0), c(254))));
        assertEquals(None$.MODULE$, LengthTypeRule.MODULE$.widthOf(new IndexTerm(c(0), c(0))));
    }

    @Test
    public void theTypingDemandsConstantBounds() {
        try {
            // Each case passes a variable where a constant bound is expected, and the failure
            // surfaces as a scala.MatchError.
            Support.MODULE$.shiftLeftCast().deriveType(seq(lc(0, ONE), lc(1, x), lc(1, x), lc(1, s)));
            fail();
        } catch (MatchError e) {
            // the second bound, x, is no constant
        }
        try {
            Support.MODULE$.shiftCastType().typeRule(seq(lc(1, x), lc(255, ONE), lc(1, x), lc(1, s), lc(1, r)));
            fail();
        } catch (MatchError e) {
            // the first bound is the one that fails
        }
    }
}
