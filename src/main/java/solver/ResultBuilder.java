/*
 * Turns a (GraphNode, Candidate) entry into a Result. It looks up the node's BitSet in the
 * captured Propagator's memo and passes it to owner.solve with the other captured settings. The
 * solution is wrapped with the candidate from _2 and Resolver.MODULE$.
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
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class ResultBuilder extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ResultBuilder(MulTheory owner, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags, Propagator propagator) {
      // A null owner throws NullPointerException through throw null, so the owner field is never
      // null.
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
      this.propagator = propagator;
   }

   public final Result buildResult(Tuple2 entry) {
      if (entry != null) {
         // Propagator.lookup throws for a node with no memo entry. The node must therefore still
         // be pending, not yet taken by pickNext, when this runs.
         return new Result(this.owner.solve(this.propagator.lookup((GraphNode) entry._1()), this.ordering, this.inputs, this.scope, this.budget, this.depth, this.limit, this.flags), (Candidate) entry._2(), Resolver.MODULE$);
      } else {
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.buildResult((Tuple2) entry);
   }

   private final MulTheory owner;
   private final DegreeOrdering ordering;
   private final IndexedSeq inputs;
   private final OrderList scope;
   private final Budget budget;
   private final int depth;
   private final int limit;
   private final int flags;
   private final Propagator propagator;
}
