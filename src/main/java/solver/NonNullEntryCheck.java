/*
 * Boxed predicate that returns true exactly when the entry reference is non-null. A pair whose
 * elements are null still gives true; no element is read.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class NonNullEntryCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final boolean isNonNullEntry(Tuple2 pair) {
      boolean result;
      if (pair != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public NonNullEntryCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object pair) {
      return BoxesRunTime.boxToBoolean(this.isNonNullEntry((Tuple2) pair));
   }
}
