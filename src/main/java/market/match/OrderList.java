package market.match;

import scala.collection.IndexedSeq;

/**
 * A conjunction of inequalities: each combination t stands for t ≥ 0. MatchUtils.apply builds
 * one.
 */
public final class OrderList extends aggregate.Agg {
    public OrderList(IndexedSeq inequalities) {
        super(INEQUALITIES, inequalities);
    }
}
