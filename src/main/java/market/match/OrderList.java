/*
 * Tags an indexed sequence of inequalities with the INEQUALITIES kind of aggregate.Conjunction.
 * Formula and MatchUtils build and read it.
 */
package market.match;

import scala.collection.IndexedSeq;

/**
 * A conjunction of inequalities: each combination t stands for t ≥ 0. MatchUtils.apply builds
 * one, and PlanRewriter.rewriteInequalities reduces it without scaling or turning a combination.
 */
public final class OrderList extends aggregate.Conjunction {
    public OrderList(IndexedSeq inequalities) {
        super(INEQUALITIES, inequalities);
    }
}
