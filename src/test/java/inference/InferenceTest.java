/*
 * Tests inference steps and the scheduling of certificates. Steps report the formulas they assume,
 * the ones they provide and the constants they bind. With checks on, their constructors refuse
 * arithmetic that does not hold. ReductionSupport.tryRewrite keeps only some kinds of inference
 * under a marker. ConstraintSolver holds each certificate until every formula it needs has been
 * stepped, gives it back, drops those using blocked constants, and undoes a scope's steps when the
 * scope pops.
 */
package inference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.junit.Test;

import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.DegreeOrdering;
import m.Constant;
import monomial.NoDegree;
import numbers.Coefficient;
import o.ConstraintState;
import scala.None$;
import scala.Option;
import scala.Predef$;
import scala.Some;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction2;
import util.Settings;

public class InferenceTest {
    private final Constant x = new Constant("x");
    private final Constant y = new Constant("y");
    private final Constant z = new Constant("z");
    private final Constant w = new Constant("w");
    private final Constant c = new Constant("c");
    /**
     * c is in the ordering so that usesC can mention it.
     */
    private final DegreeOrdering ord = new DegreeOrdering(x, y, z, w, c);

    private static Coefficient n(long v) {
        return new Coefficient(BigInteger.valueOf(v));
    }

    // lc(2, x, -1, ONE) is 2x - 1.
    private Tree lc(Object... coefsAndTerms) {
        Object[] pairs = new Object[coefsAndTerms.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            Object term = coefsAndTerms[2 * i + 1];
            // A null term is taken as the constant marker, as in eq(1, y, -1, z, -1, null) for y -
            // z - 1.
            pairs[i] = new Tuple2(n(((Number) coefsAndTerms[2 * i]).longValue()), term == null ? NoDegree.MODULE$ : term);
        }
        return NodeFactory.MODULE$.fromSeq(Predef$.MODULE$.wrapRefArray(pairs).iterator(), ord);
    }

    private Equation eq(Object... coefsAndTerms) {
        return new Equation(lc(coefsAndTerms));
    }

    private static Seq seq(Object... xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    private static Set set(Object... xs) {
        return (Set) Set$.MODULE$.apply(seq(xs));
    }

    /**
     * Runs the body with every check on, only for as long as the body runs.
     */
    private static void withChecks(final Runnable body) {
        AbstractFunction2<Object, Object, Object> allOn = new AbstractFunction2<Object, Object, Object>() {
            @Override
            public Object apply(Object level, Object context) {
                return true;
            }
        };
        Settings.MODULE$.enabledChecks().withValue(allOn, new AbstractFunction0<Object>() {
            @Override
            public Object apply() {
                body.run();
                return null;
            }
        });
    }

    /**
     * Passes when a check throws AssertionError. fail sits after the try, so its own
     * AssertionError is not caught and reports the step as accepted.
     */
    private static void refused(String what, Runnable build) {
        try {
            withChecks(build);
        } catch (AssertionError expected) {
            return;
        }
        fail(what + " passed the check");
    }

    @Test
    public void stepsSayWhatTheyAssumeProvideAndBind() {
        final Equation e1 = eq(1, x, -1, y);
        final Equation e2 = eq(1, y, -1, z, -1, null);
        // 2·(x - y) + 1·(y - z - 1) = 2x - y - z - 1, so this combination is right and passes the
        // checks.
        final Equation sum = eq(2, x, -1, y, -1, z, -1, null);
        withChecks(new Runnable() {
            public void run() {
                CombineEquationsStep combine = new CombineEquationsStep(seq(new Tuple2(n(2), e1), new Tuple2(n(1), e2)), sum, ord);
                assertEquals(set(e1, e2), combine.assumedFormulas());
                assertEquals(set(sum), combine.providedFormulas());
                assertTrue(combine.localBoundConstants().isEmpty());

                // w = x + 2y
                Equation rule = eq(1, x, -1, w, 2, y);
                // The rule x - w + 2y = 0 makes w equal to x + 2y. The step binds w and assumes
                // nothing.
                ColumnReduceStep reduce = new ColumnReduceStep(x, w, rule, true, ord);
                assertTrue(reduce.assumedFormulas().isEmpty());
                assertEquals(set(rule), reduce.providedFormulas());
                assertEquals(set(w), reduce.localBoundConstants());

                // w - 3 >= 0 and z + 1 >= 0: w is replaced by x + 2y, or forgotten when the step is off
                ConstraintState state = new ConstraintState(seq(lc(1, w, -3, null), lc(1, z, 1, null)));
                // w - 3 becomes x + 2y - 3, and the fact without w stays as it was.
                assertEquals(seq(lc(1, x, 2, y, -3, null), lc(1, z, 1, null)), reduce.propagateConstraints(state).facts());
                // With the flag false, the step drops every fact with w instead of rewriting it.
                ConstraintState forgotten = new ColumnReduceStep(x, w, rule, false, ord).propagateConstraints(state);
                assertEquals(seq(lc(1, z, 1, null)), forgotten.facts());
            }
        });
    }

    @Test
    public void combineEquationsCheckRefusesWrongSteps() {
        final Equation e1 = eq(1, x, -1, y);
        final Equation e2 = eq(1, y, -1, z);
        refused("a wrong combination", new Runnable() {
            public void run() {
                // 1·(x - y) + 1·(y - z) is x - z, not x + z.
                new CombineEquationsStep(seq(new Tuple2(n(1), e1), new Tuple2(n(1), e2)), eq(1, x, 1, z), ord);
            }
        });
        refused("a zero coefficient", new Runnable() {
            public void run() {
                // The result e1 is right, yet the zero coefficient is refused.
                new CombineEquationsStep(seq(new Tuple2(n(1), e1), new Tuple2(n(0), e2)), e1, ord);
            }
        });
        refused("a single term", new Runnable() {
            public void run() {
                // 3·(x - y) is right, yet a combination of one equation is refused.
                new CombineEquationsStep(seq(new Tuple2(n(3), e1)), eq(3, x, -3, y), ord);
            }
        });
    }

    @Test
    public void columnReduceCheckRefusesANonUnitCoefficient() {
        refused("a coefficient 2", new Runnable() {
            public void run() {
                // The check refuses this rule because x has coefficient 2 in it.
                new ColumnReduceStep(x, w, eq(2, x, -2, w, 1, y), true, ord);
            }
        });
    }

    @Test
    public void rewriteKeepsTheInferencesThatMatter() {
        Equation e1 = eq(1, x, -1, y);
        Equation rule = eq(1, x, -1, w);
        CloseCertificate close = new CloseCertificate(set(eq(1, null)), ord);
        Inference reduce = new ColumnReduceStep(x, w, rule, true, ord);
        Inference divide = new DivisibilityInference(set(e1), set(eq(1, null)));
        // a kind that tryRewrite does not keep
        Inference split = new PlainInference(set(e1), set(rule)) {
        };
        // The list holds a kept kind, one that is not kept, and another kept kind, in that order.
        InferenceCertificate cert = new InferenceCertificate(seq(reduce, split, divide), close, ord);

        // The result is a certificate holding only MarkerInference. Its child holds the kept
        // inferences in their order, and that child's child is the original close certificate.
        Option rewritten = ReductionSupport.MODULE$.tryRewrite(cert);
        InferenceCertificate marked = (InferenceCertificate) rewritten.get();
        assertEquals(seq(MarkerInference.MODULE$), marked.getInferences());
        InferenceCertificate kept = (InferenceCertificate) marked.getChild();
        assertEquals(seq(reduce, divide), kept.getInferences());
        assertSame(close, kept.getChild());

        // None both for a certificate already marked and for one with nothing to keep.
        assertSame(None$.MODULE$, ReductionSupport.MODULE$.tryRewrite(marked));
        assertSame(None$.MODULE$, ReductionSupport.MODULE$.tryRewrite(new InferenceCertificate(seq(split), close, ord)));
    }

    // With the checks on, so that the scheduler's own check (no finished node pending when a
    // formula is stepped) holds all along.
    @Test
    public void solverGivesBackEachCertificateOnceItsFormulasAreProven() {
        final Equation e1 = eq(1, x, -1, y);
        final Equation e2 = eq(1, y, -1, z);
        final Equation e3 = eq(1, z, -1, w);
        final Equation usesC = eq(1, x, -1, c);
        // first waits on e1 and e2, second on e3, and the third on e3 and usesC.
        final Certificate first = new CloseCertificate(set(e1, e2), ord);
        final Certificate second = new CloseCertificate(set(e3), ord);
        final ConstraintSolver solver = new ConstraintSolver();
        withChecks(new Runnable() {
            public void run() {
                solver.enqueue(first);
                solver.enqueue(second);
                solver.enqueue(new CloseCertificate(set(e3, usesC), ord));
                solver.blockConstants(seq(c));

                // e1 alone completes nothing. It is stepped outside any scope, so it stays proven.
                assertSame(None$.MODULE$, solver.step(e1));
                assertSame(None$.MODULE$, solver.step(usesC));
                // Opens a scope whose steps are undone when it pops.
                solver.pushCurrent();
                // first completes once e2 is stepped, and stepAll returns it.
                assertEquals(new Some(first), solver.stepAll(seq(e2, e3).iterator()));
                // Closes the scope; there is no further certificate to give back.
                assertSame(None$.MODULE$, solver.popNext());
                solver.pushCurrent();
                // the third certificate uses the blocked constant c: it is dropped
                assertEquals(new Some(second), solver.step(e3));
                assertSame(None$.MODULE$, solver.popNext());

                // The scope's step of e2 was undone while e1 still holds, so e2 alone completes
                // first again.
                assertEquals(new Some(first), solver.step(e2));
                assertEquals(1, solver.getWorklist().size());
            }
        });
    }

    // Two certificates wait on e1: stepping e1 gives back one; once the worklist is taken, stepping
    // e1 again gives back the other, and then nothing.
    @Test
    public void eachCertificateWaitingOnAFormulaComesBack() {
        final Equation e1 = eq(1, x, -1, y);
        final Certificate first = new CloseCertificate(set(e1), ord);
        final Certificate second = new CloseCertificate(set(e1), ord);
        final ConstraintSolver solver = new ConstraintSolver();
        withChecks(new Runnable() {
            public void run() {
                solver.enqueue(first);
                solver.enqueue(second);
                // Both wait on e1, and the one enqueued last comes back first.
                assertEquals(new Some(second), solver.step(e1));
                solver.getWorklist().clear();
                assertEquals(new Some(first), solver.step(e1));
                solver.getWorklist().clear();
                // Both certificates have come back, so nothing waits on e1 any more.
                assertSame(None$.MODULE$, solver.step(e1));
            }
        });
    }

    @Test
    public void certificateWakesInAScopeAndWaitsAgainWhenItPops() {
        Equation e1 = eq(1, x, -1, y);
        Equation e2 = eq(1, y, -1, z);
        Certificate cert = new CloseCertificate(set(e1, e2), ord);
        ConstraintSolver solver = new ConstraintSolver();
        solver.enqueue(cert);

        solver.pushCurrent();
        // Both steps happen inside the scope.
        assertSame(None$.MODULE$, solver.step(e1));
        assertEquals(new Some(cert), solver.step(e2));
        assertSame(None$.MODULE$, solver.popNext());
        // After the pop, no scope is current.
        assertTrue(solver.getCurrent().isEmpty());

        // Popping undid both steps. The certificate waits on e1 and e2 again, so e2 alone
        // completes nothing.
        assertSame(None$.MODULE$, solver.step(e2));
        assertEquals(new Some(cert), solver.step(e1));
    }

    @Test
    public void runUntilStopAndAllResolvedOrCurrentFindTheOpenFormula() {
        Equation e1 = eq(1, x, -1, y);
        Equation e2 = eq(1, y, -1, z);
        Equation e3 = eq(1, z, -1, w);
        ConstraintSolver solver = new ConstraintSolver();
        // e1 is stepped before the scope and is resolved; e2 is stepped inside it and is current.
        solver.step(e1);
        solver.pushCurrent();
        solver.step(e2);

        // Returns the first formula in the list that is neither resolved nor current, here e3.
        assertEquals(new Some(e3), solver.runUntilStop(seq(e1, e3, e2)));
        assertFalse(solver.allResolvedOrCurrent(seq(e1, e3, e2)));
        // With every formula resolved or current, there is nothing to stop at.
        assertSame(None$.MODULE$, solver.runUntilStop(seq(e1, e2)));
        assertTrue(solver.allResolvedOrCurrent(seq(e1, e2)));
    }
}
