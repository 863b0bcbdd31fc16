/*
 * Drives the randomised reduction test by holding the constants, their ordering and a seeded
 * generator. StepScheduler calls back into them through nodeFor and ordering while it runs five
 * indices under OrderBookTest.checked.
 */
package market.match;

import java.math.BigInteger;
import java.util.Random;

import org.junit.Test;

import expr.build.NodeFactory;
import expr.build.Tree;
import m.Constant;
import monomial.DegreeOrdering;
import monomial.NoDegree;
import numbers.Coefficient;
import scala.Tuple2;
import scala.collection.mutable.ArrayBuffer;

/**
 * The randomised self-test of reduction by equations. For each index, StepScheduler runs ten
 * StepTasks of thirty PairReconcilers; each builds two formulas of random equations and asserts
 * that a formula reduced by its own equations is true, and that reducing one formula by the other
 * keeps its meaning under the other. The combinations come from a fixed seed.
 */
public class Scheduler {
    private final Constant[] constants = {new Constant("a"), new Constant("b"), new Constant("c"), new Constant("d"), new Constant("e")};
    private final DegreeOrdering ordering = new DegreeOrdering(this.constants);
    /**
     * Every instance restarts from the same seed, so a failing combination comes back on each run;
     * drawing in a different order changes every later combination.
     */
    private final Random random = new Random(7411L);

    public DegreeOrdering ordering() {
        return this.ordering;
    }

    // A fresh random combination: each constant with a coefficient from -3 to 3, half of them 0,
    // and a constant term from -4 to 4.
    public Tree nodeFor(int i) {
        ArrayBuffer<Object> pairs = new ArrayBuffer<Object>();
        for (Constant constant : this.constants) {
            if (this.random.nextBoolean()) {
                // nextInt(7) gives 0 to 6, so subtracting 3 gives -3 to 3; nextInt(9) - 4 below
                // gives -4 to 4 in the same way.
                pairs.$plus$eq(new Tuple2(coefficient(this.random.nextInt(7) - 3), constant));
            }
        }
        // The constant term is always appended under NoDegree, even when no constant was drawn, so
        // fromSeq never gets an empty list of pairs.
        pairs.$plus$eq(new Tuple2(coefficient(this.random.nextInt(9) - 4), NoDegree.MODULE$));
        return NodeFactory.MODULE$.fromSeq(pairs.iterator(), this.ordering);
    }

    private static Coefficient coefficient(int n) {
        return new Coefficient(BigInteger.valueOf(n));
    }

    // With every check on, so that each reduction also asserts its own rules.
    @Test
    public void reductionLaws() {
        final StepScheduler steps = new StepScheduler(this);
        OrderBookTest.checked(new Runnable() {
            @Override
            public void run() {
                // until(0, 5) gives the indices 0 to 4, and each one is passed to StepScheduler as
                // a function argument.
                scala.runtime.RichInt$.MODULE$.until$extension0(0, 5).foreach(steps);
            }
        });
    }
}
