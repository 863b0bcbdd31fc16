package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.Tuple5;
import scala.runtime.AbstractFunction1;

public final class PairAppender extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairAppender(PairMapper owner, Tuple5 constraint) {
      this.constraint = constraint;
   }

   /**
    * Every entry gets the same (_5, _1) tag from the captured value, so both orders stay linked to
    * one source.
    */
   public final Tuple2 apply(Tuple2 entry) {
      return new Tuple2(entry, new Tuple2(this.constraint._5(), this.constraint._1()));
   }

   @Override
   public final Object apply(Object entry) {
      return this.apply((Tuple2) entry);
   }

   private final Tuple5 constraint;
}
