package solver;

import util.ArrayConversions;
import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class PairMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairMapper(AddNode owner) {
   }

   /**
    * Emits both orders of the two parts, (b, c) and (c, b), each tagged by PairAppender. A null
    * constraint throws MatchError.
    */
   public final A.aI apply(z.bh constraint) {
      if (constraint != null) {
         return ArrayConversions.MODULE$.of(new Tuple2(constraint.b(), constraint.c()), new Tuple2(constraint.c(), constraint.b())).c(new PairAppender(this, constraint));
      }
      throw new MatchError(constraint);
   }

   @Override
   public final Object apply(Object constraint) {
      return this.apply((z.bh) constraint);
   }
}
