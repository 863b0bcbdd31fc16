/*
 * Boxed predicate on pairs that is true only when the pair is non-null and its first element is
 * non-null. A null pair gives false instead of throwing, so it can screen entries before a match
 * on _1().
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FirstNonNullCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final boolean hasNonNullFirst(Tuple2 pair) {
      boolean result;
      if (pair != null && pair._1() != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public FirstNonNullCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object pair) {
      return BoxesRunTime.boxToBoolean(this.hasNonNullFirst((Tuple2) pair));
   }
}
