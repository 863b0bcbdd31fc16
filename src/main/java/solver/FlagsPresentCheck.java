/*
 * Filters the Tuple4 entries of a MulTheory pass, keeping only those that carry a third component.
 */
package solver;

import scala.Serializable;
import scala.Tuple4;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

/**
 * Holds no state; the owner given to the constructor is not stored.
 */
public final class FlagsPresentCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * Accepts exactly the entries ConditionalUpdater.update gets past its first check: the entry
    * and its _3() are both non-null.
    */
   public final boolean hasFlags(Tuple4 entry) {
      boolean result;
      // A null entry short-circuits before _3() is read, so a null entry never throws here.
      if (entry != null && entry._3() != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public FlagsPresentCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object entry) {
      return BoxesRunTime.boxToBoolean(this.hasFlags((Tuple4) entry));
   }
}
