/*
 * Adapts owner.solve into a function of one BitSet. It captures the ordering, inputs, scope,
 * budget, depth, limit and flags at construction, so every call solves with the same settings. It
 * uses the same setup as ResultBuilder and PairResultBuilder but returns the raw Seq unwrapped.
 */
package solver;

import monomial.DegreeOrdering;
import market.match.OrderList;
import planner.Budget;
import scala.Serializable;
import scala.collection.Seq;
import scala.collection.IndexedSeq;
import scala.collection.immutable.BitSet;
import scala.runtime.AbstractFunction1;

public final class StepFunction extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public StepFunction(MulTheory owner, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags) {
      // A null owner throws NullPointerException through throw null, so the owner is never null.
      if (owner == null) {
         throw null;
      }
      this.owner = owner;
      this.ordering = ordering;
      this.inputs = inputs;
      this.scope = scope;
      this.budget = budget;
      this.depth = depth;
      this.limit = limit;
      this.flags = flags;
   }

   public final Seq apply(BitSet values) {
      // Only the values change between calls; every other argument to solve is the value captured
      // when this function was built.
      return this.owner.solve(values, this.ordering, this.inputs, this.scope, this.budget, this.depth, this.limit, this.flags);
   }

   @Override
   public final Object apply(Object values) {
      return this.apply((BitSet) values);
   }

   private final MulTheory owner;
   private final DegreeOrdering ordering;
   private final IndexedSeq inputs;
   private final OrderList scope;
   private final Budget budget;
   private final int depth;
   private final int limit;
   private final int flags;
}
