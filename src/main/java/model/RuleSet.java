/*
 * Keeps one ordered, append-only buffer of inequality steps. record and the inner Listener both
 * write to it, and steps hands the buffer to readers. Because the Listener is an inner class,
 * every listener() call returns the one instance tied to this RuleSet's buffer.
 */
package model;

import expr.build.Tree;
import monomial.DegreeOrdering;
import scala.Function0;
import scala.Tuple2;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;

/**
 * The log of the steps of the inequality code (market.match), in the order they happen: an
 * inequality rewritten, as (before, after); a combination, as (the (factor, inequality) inputs,
 * the result); an equation from two opposite inequalities, as ((a, b), a).
 */
public class RuleSet {
    /**
     * One buffer holds all three step shapes, so a reader has to tell them apart by their tuple
     * structure.
     */
    private final ArrayBuffer<Object> steps = new ArrayBuffer<Object>();
    private final Listener listener = new Listener();

    public Listener listener() {
        return this.listener;
    }

    public Seq<Object> steps() {
        return this.steps;
    }

    // a ≥ 0 and b ≥ 0 with b = -a give the equation a = 0.
    public void record(Tree a, Tree b, DegreeOrdering ordering) {
        // Stores the pair together with a, since a = 0 is the equation derived from the two
        // inequalities. The ordering argument is not part of the entry.
        this.steps.$plus$eq(new Tuple2(new Tuple2(a, b), a));
    }

    public final class Listener {
        public void rewritten(Tuple2 rewrite) {
            steps.$plus$eq(rewrite);
        }

        public void combined(Function0 inputs, Function0 result) {
            // inputs is applied before result, and both run at logging time, so the entry stores
            // their values rather than the functions.
            steps.$plus$eq(new Tuple2(inputs.apply(), result.apply()));
        }
    }
}
