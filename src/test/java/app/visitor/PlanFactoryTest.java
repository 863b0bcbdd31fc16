/*
 * Tests the plan that simplifies cast and shift-cast atoms under linear inequalities, and supplies
 * the shared term and atom builders that ModularSortsTest imports. Atoms are built with Build.make
 * over constant bound trees. They are collected into a Ctx together with inequalities, then fed
 * either to the whole plan from PlanFactory.build or to a single ProjectionRewriter. Every builder
 * uses the one ordering ord, so trees built in different tests compare equal. Each inequality tree
 * t stands for t ≥ 0; for example, lc(-1, x, 9, ONE) means x ≤ 9.
 */
package app.visitor;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

import app.expr.Build;
import app.expr.Source;
import app.expr.UniExpr;
import app.model.Config;
import app.model.Context;
import app.plan.Ctx;
import app.plan.Splitter;
import expr.build.NodeFactory;
import expr.build.Tree;
import inference.Equation;
import m.Constant;
import monomial.Degree;
import monomial.NoDegree;
import numbers.Coefficient;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.immutable.List;

public class PlanFactoryTest {
    /**
     * Used as the term of a constant, so lc(5, ONE) is the constant 5.
     */
    static final Degree ONE = NoDegree.MODULE$;
    // Results and defined terms rank above the terms they are made of.
    static final Constant q = new Constant("q");
    static final Constant r = new Constant("r");
    static final Constant u = new Constant("u");
    static final Constant t = new Constant("t");
    static final Constant s = new Constant("s");
    static final Constant x = new Constant("x");
    static final Constant y = new Constant("y");
    static final Constant z = new Constant("z");
    /**
     * ord is handed to every wrap, plus and make below, so that all trees share one ordering.
     */
    static final Config ord = new Config(q, r, u, t, s, x, y, z);

    static Coefficient c(long n) {
        return new Coefficient(BigInteger.valueOf(n));
    }

    // lc(2, x, 3, y, 5, ONE) is 2x + 3y + 5, summed term by term.
    static Tree lc(Object... coefsAndTerms) {
        Tree sum = NodeFactory.MODULE$.getZeroLeaf();
        // Arguments come in coefficient and term pairs, so an odd count makes the read at i + 1
        // run past the array end; starting from the zero leaf makes lc() the zero tree.
        for (int i = 0; i < coefsAndTerms.length; i += 2) {
            Tree term = NodeFactory.MODULE$.wrap((Degree) coefsAndTerms[i + 1], ord);
            // Any Number is accepted as a coefficient and narrowed with longValue, so a fractional
            // value would be truncated.
            sum = sum.plus(term.scaled(c(((Number) coefsAndTerms[i]).longValue())), ord);
        }
        return sum;
    }

    static List<Object> seq(Object... xs) {
        // Returns an immutable Scala List, which is the sequence type passed to the Scala
        // constructors here.
        return Predef$.MODULE$.wrapRefArray(xs).toList();
    }

    // cast(lo, hi, x, r): r is x reduced into [lo, hi]
    static UniExpr cast(long lo, long hi, Tree arg, Tree result) {
        // The bounds go in as constant trees, because the typing rejects non-constant bounds with
        // a MatchError, as ModularSortsTest shows.
        return Build.MODULE$.make(Support.MODULE$.castType(), seq(lc(lo, ONE), lc(hi, ONE), arg, result), ord);
    }

    // shiftCast(lo, hi, x, s, r): r is x·2^s reduced into [lo, hi]
    static UniExpr shiftCast(long lo, long hi, Tree arg, Tree shift, Tree result) {
        return Build.MODULE$.make(Support.MODULE$.shiftCastType(), seq(lc(lo, ONE), lc(hi, ONE), arg, shift, result), ord);
    }

    // The facts that the plan gives back, and the log of its rewrites.
    static Seq simplify(Ctx built, Ctx ctx, Context log) {
        // The plan is built from one Ctx and run on another, so a test can hand a plan facts it
        // was not built from; log collects each rewrite together with the facts that justify it.
        return PlanFactory.MODULE$.build(built, ord).apply(ctx, log);
    }

    // What ProjectionRewriter gives for one atom under the inequalities.
    static Object project(UniExpr atom, Tree... inequalities) {
        // Only the atom and the given inequalities reach the rewriter; when it cannot simplify,
        // the atom itself comes back, which is what several tests compare against.
        return new ProjectionRewriter(null, new Splitter(seq((Object[]) inequalities)), new Context(), true, ord).apply(atom);
    }

    @Test
    public void simplifiesCastAtomsWithTheirJustifications() {
        UniExpr bounded = cast(0, 15, lc(1, x), lc(1, r));
        UniExpr zeroShifted = shiftCast(0, 255, lc(0, ONE), lc(1, s), lc(1, r));
        UniExpr constantShift = shiftCast(0, 255, lc(1, x), lc(3, ONE), lc(1, r));
        UniExpr boundedShift = shiftCast(0, 255, lc(1, x), lc(1, s), lc(1, r));
        UniExpr definition = cast(0, 15, lc(1, y), lc(1, t));
        UniExpr user = cast(0, 255, lc(16, t, 1, z), lc(1, u));
        Tree xLow = lc(1, x);
        // xLow and xHigh put x in [0, 9], and sLow reads s ≥ 2.
        Tree xHigh = lc(-1, x, 9, ONE);
        Tree sLow = lc(1, s, -2, ONE);
        Ctx ctx = new Ctx(new Source(seq(bounded, definition, user, zeroShifted, constantShift, boundedShift)),
            seq(xLow, xHigh, sLow));
        Context log = new Context();

        // The same Ctx serves both as the plan's source and as the facts it runs on.
        Seq facts = simplify(ctx, ctx, log);

        Equation equation = new Equation(lc(1, x, -1, r));
        UniExpr used = cast(0, 255, lc(16, y, 1, z), lc(1, u));
        UniExpr plain = cast(0, 255, lc(0, ONE), lc(1, r));
        UniExpr scaled = cast(0, 255, lc(8, x), lc(1, r));
        UniExpr moved = shiftCast(0, 255, lc(4, x), lc(1, s, -2, ONE), lc(1, r));
        // Facts keep the order of the atoms: x in [0, 9] fits in [0, 15], so bounded becomes x =
        // r; t = y mod 16 lets 16t become 16y modulo 256; a shifted zero stays zero; a shift by 3
        // becomes a factor of 8; and s ≥ 2 moves 2^2 out of the shift, giving 4x with shift s - 2.
        assertEquals(seq(equation, definition, used, plain, scaled, moved), facts);
        // The log lists the definition rewrite before the projection steps, each paired with the
        // facts it used, so its order differs from the order of the facts.
        assertEquals(seq(
            new Tuple2(seq(definition, user), used),
            new Tuple2(seq(xLow, xHigh, bounded), equation),
            new Tuple2(seq(zeroShifted), plain),
            new Tuple2(seq(constantShift), scaled),
            new Tuple2(seq(sLow, boundedShift), moved)), log.steps());
    }

    @Test
    public void castIntoOneBlockOfTheRangeBecomesAnEquation() {
        UniExpr atom = cast(0, 15, lc(1, x), lc(1, r));
        // x in [16, 20] lies in the block [16, 31]: x = r + 16; [-20, -17] in [-32, -17]: x = r - 32
        assertEquals(new Equation(lc(1, x, -1, r, -16, ONE)), project(atom, lc(1, x, -16, ONE), lc(-1, x, 20, ONE)));
        assertEquals(new Equation(lc(1, x, -1, r, 32, ONE)), project(atom, lc(1, x, 20, ONE), lc(-1, x, -17, ONE)));
        // [10, 20] meets two blocks; with no upper bound nothing is known
        assertEquals(atom, project(atom, lc(1, x, -10, ONE), lc(-1, x, 20, ONE)));
        assertEquals(atom, project(atom, lc(1, x)));
    }

    @Test
    public void shiftCastOfZeroByAConstantOrByABoundedShift() {
        // x·2^-2 is taken as x·2^0, and x·2^9 is 0 modulo 256
        assertEquals(cast(0, 255, lc(1, x), lc(1, r)), project(shiftCast(0, 255, lc(1, x), lc(-2, ONE), lc(1, r))));
        assertEquals(cast(0, 255, lc(0, ONE), lc(1, r)), project(shiftCast(0, 255, lc(1, x), lc(9, ONE), lc(1, r))));
        // 0 shifted stays 0 whatever the shift's bounds
        assertEquals(cast(0, 255, lc(0, ONE), lc(1, r)), project(shiftCast(0, 255, lc(0, ONE), lc(1, s), lc(1, r)), lc(1, s, -2, ONE)));
        // a shift known only to be at least -1, or not bounded at all, stays
        UniExpr atom = shiftCast(0, 255, lc(1, x), lc(1, s), lc(1, r));
        assertEquals(atom, project(atom, lc(1, s, 1, ONE)));
        assertEquals(atom, project(atom));
    }

    @Test
    public void replacesTheLargestMultipleOfTheStepByTheDefinition() {
        // t = y mod 64, so 4t may become 4y modulo 256: 6t gives 2t + 4y, -6t gives 2t - 8y, 3t stays
        UniExpr definition = cast(0, 63, lc(1, y), lc(1, t));
        UniExpr up = cast(0, 255, lc(6, t, 1, z), lc(1, u));
        UniExpr down = cast(0, 255, lc(-6, t), lc(1, r));
        UniExpr small = cast(0, 255, lc(3, t), lc(1, q));
        Ctx ctx = new Ctx(new Source(seq(definition, up, down, small)), seq());
        // Each coefficient splits as 4k plus a rest from 0 to 3: 6 = 4 + 2, -6 = -8 + 2 and 3 = 0
        // + 3. Only the 4k·t part is replaced by 4k·y, so small is kept as it is.
        assertEquals(seq(definition, cast(0, 255, lc(2, t, 4, y, 1, z), lc(1, u)), cast(0, 255, lc(2, t, -8, y), lc(1, r)), small),
            simplify(ctx, ctx, new Context()));
    }

    @Test
    public void anAtomAlreadyRewrittenDefinesNoTerm() {
        // The plan was built before a (u = 16t + x mod 256) came in: b meets a only in the current
        // facts, where a is rewritten first, so b keeps 256u.
        UniExpr c = cast(0, 15, lc(1, y), lc(1, t));
        UniExpr a = cast(0, 255, lc(16, t, 1, x), lc(1, u));
        UniExpr b = cast(0, 65535, lc(256, u, 1, z), lc(1, q));
        UniExpr rewritten = cast(0, 255, lc(16, y, 1, x), lc(1, u));
        Context log = new Context();
        Seq facts = simplify(new Ctx(new Source(seq(c, b)), seq()), new Ctx(new Source(seq(c, a, b)), seq()), log);
        assertEquals(seq(c, rewritten, b), facts);
        // Only a's rewrite is logged; b takes part in no step.
        assertEquals(seq(new Tuple2(seq(c, a), rewritten)), log.steps());
    }
}
