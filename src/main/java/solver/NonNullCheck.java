/*
 * Boxed predicate that is true for any non-null pair. The elements are not inspected, so a pair
 * holding nulls still passes and only a null reference gives false.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class NonNullCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final boolean isPresent(Tuple2 pair) {
      boolean result;
      if (pair != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public NonNullCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object pair) {
      return BoxesRunTime.boxToBoolean(this.isPresent((Tuple2) pair));
   }
}
