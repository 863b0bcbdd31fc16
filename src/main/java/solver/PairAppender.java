package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class PairAppender extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairAppender(PairMapper owner, z.bh pair) {
      this.pair = pair;
   }

   /**
    * Every entry gets the same (h, a) tag from the captured value, so both orders stay linked to
    * one source.
    */
   public final Tuple2 apply(Tuple2 entry) {
      return new Tuple2(entry, new Tuple2(this.pair.h(), this.pair.a()));
   }

   @Override
   public final Object apply(Object entry) {
      return this.apply((Tuple2) entry);
   }

   private final z.bh pair;
}
