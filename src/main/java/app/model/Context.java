/*
 * record hands each step to the rewritten callback of the listener inherited from RuleSet, as one
 * Tuple2 of origin and result. Listeners therefore see the steps in the order they are recorded.
 */
package app.model;

import model.RuleSet;
import monomial.DegreeOrdering;
import scala.Tuple2;
import scala.collection.Seq;

/**
 * The step log (model.RuleSet) under the name the app files give it. record logs a rewrite of the
 * cast-atom simplification as (origin, result): the facts in origin give the fact result, in the
 * given theory.
 */
public final class Context extends RuleSet {
    public void record(Seq origin, Object result, DegreeOrdering order, Object theory) {
        this.listener().rewritten(new Tuple2(origin, result));
    }
}
