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

   public PairResultBuilder(MulTheory owner, DegreeOrdering options, IndexedSeq context, OrderList scope, Budget policy, int depth, int limit, int flags) {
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

   /**
    * The layout is swapped relative to ResultBuilder: the candidate sits in _1 and the values in
    * _2, which are solved directly with no memo lookup. A pair in the other layout fails its
    * casts. A null entry throws MatchError.
    */
   public final Result buildResultSwapped(Tuple2 entry) {
      if (entry != null) {
         return new Result(this.owner.solve((BitSet) entry._2(), this.options, this.context, this.scope, this.policy, this.depth, this.limit, this.flags), (Candidate) entry._1(), Resolver.MODULE$);
      } else {
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.buildResultSwapped((Tuple2) entry);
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
