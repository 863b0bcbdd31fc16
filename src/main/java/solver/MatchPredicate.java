package solver;

import monomial.NoDegree;
import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class MatchPredicate extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public MatchPredicate(ContainsPredicate owner) {
      if (owner == null) {
         throw null;
      } else {
         this.owner = owner;
      }
   }

   /**
    * Terms whose degree is NoDegree always pass. Any other term passes only if its degree is in
    * owner.owner.factors(). A null term throws MatchError.
    */
   public final boolean matchesNode(Tuple2 term) {
      boolean result;
      if (term != null && NoDegree.MODULE$.equals(term._2())) {
         result = true;
      } else {
         if (term == null) {
            throw new MatchError(term);
         }

         result = this.owner.owner.factors().contains(term._2());
      }

      return result;
   }

   @Override
   public final Object apply(Object term) {
      return BoxesRunTime.boxToBoolean(this.matchesNode((Tuple2) term));
   }

   private final ContainsPredicate owner;
}
