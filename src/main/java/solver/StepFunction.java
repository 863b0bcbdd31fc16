package solver;

import monomial.DegreeOrdering;
import market.match.OrderList;
import planner.Budget;
import scala.Serializable;
import scala.collection.Seq;
import scala.collection.IndexedSeq;
import scala.collection.immutable.BitSet;
import scala.runtime.AbstractFunction1;

/**
 * Wraps owner.solve as a one-argument function. Every setting is fixed at construction and only
 * the values vary between calls.
 */
public final class StepFunction extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public StepFunction(MulTheory owner, DegreeOrdering options, IndexedSeq context, OrderList scope, Budget policy, int depth, int limit, int flags) {
      // A null owner fails here, at construction, not later inside apply.
      if (owner == null) {
         throw null;
      }
      this.owner = owner;
      this.options = options;
      this.context = context;
      this.scope = scope;
      this.policy = policy;
      this.depth = depth;
      this.limit = limit;
      this.flags = flags;
   }

   public final Seq apply(BitSet values) {
      return this.owner.solve(values, this.options, this.context, this.scope, this.policy, this.depth, this.limit, this.flags);
   }

   @Override
   public final Object apply(Object values) {
      return this.apply((BitSet) values);
   }

   private final MulTheory owner;
   private final DegreeOrdering options;
   private final IndexedSeq context;
   private final OrderList scope;
   private final Budget policy;
   private final int depth;
   private final int limit;
   private final int flags;
}
