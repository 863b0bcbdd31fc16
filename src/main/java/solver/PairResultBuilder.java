/*
 * Turns a (Candidate, BitSet) entry into a Result. The BitSet in _2 is passed to owner.solve with
 * the ordering, inputs, scope, budget, depth, limit and flags captured at construction. The
 * solution is then wrapped with the candidate from _1 and Resolver.MODULE$. Unlike ResultBuilder,
 * the values come from the entry itself rather than from a Propagator lookup, and the candidate
 * sits first.
 */
package solver;

import result.Result;
import monomial.DegreeOrdering;
import market.match.OrderList;
import planner.Budget;
import search.Candidate;
import scala.MatchError;
import scala.Serializable;
import scala.collection.IndexedSeq;
import scala.collection.immutable.BitSet;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class PairResultBuilder extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairResultBuilder(MulTheory owner, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags) {
      // A null owner throws NullPointerException through throw null before any field is set.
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

   public final Result buildResultSwapped(Tuple2 entry) {
      if (entry != null) {
         // Both elements are cast, so _1 must be a Candidate and _2 a BitSet, or
         // ClassCastException is thrown.
         return new Result(this.owner.solve((BitSet) entry._2(), this.ordering, this.inputs, this.scope, this.budget, this.depth, this.limit, this.flags), (Candidate) entry._1(), Resolver.MODULE$);
      } else {
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.buildResultSwapped((Tuple2) entry);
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
