/*
 * Boxed predicate that gives true for every non-null pair and false only for null. It never reads
 * _1() or _2().
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class NonNullPairCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final boolean isNonNullPair(Tuple2 pair) {
      boolean result;
      if (pair != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public NonNullPairCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object pair) {
      return BoxesRunTime.boxToBoolean(this.isNonNullPair((Tuple2) pair));
   }
}
