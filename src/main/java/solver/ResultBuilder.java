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

/**
 * Holds the same solve settings as StepFunction, plus a propagator whose memo supplies each node's
 * values.
 */
public final class ResultBuilder extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ResultBuilder(MulTheory owner, DegreeOrdering options, IndexedSeq context, OrderList scope, Budget policy, int depth, int limit, int flags, Propagator propagator) {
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
      this.propagator = propagator;
   }

   /**
    * Expects (node, candidate) pairs. The node's values come from the propagator's lookup and are
    * solved with the captured settings. A null entry throws MatchError.
    */
   public final Result buildResult(Tuple2 entry) {
      if (entry != null) {
         return new Result(this.owner.solve(this.propagator.lookup((GraphNode) entry._1()), this.options, this.context, this.scope, this.policy, this.depth, this.limit, this.flags), (Candidate) entry._2(), Resolver.MODULE$);
      } else {
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.buildResult((Tuple2) entry);
   }

   private final MulTheory owner;
   private final DegreeOrdering options;
   private final IndexedSeq context;
   private final OrderList scope;
   private final Budget policy;
   private final int depth;
   private final int limit;
   private final int flags;
   private final Propagator propagator;
}
