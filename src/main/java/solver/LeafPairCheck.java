package solver;

import args.Arguments;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class LeafPairCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * True only when each of the first two arguments has exactly one variable and a
    * unit coefficient. Any other shape gives false.
    */
   public final boolean isSingleLeafPair(Arguments arguments) {
      boolean result;
      if (arguments.get(0).variables().size() == 1 && arguments.get(0).firstCoef().isUnit() && arguments.get(1).variables().size() == 1 && arguments.get(1).firstCoef().isUnit()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public LeafPairCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object arguments) {
      return BoxesRunTime.boxToBoolean(this.isSingleLeafPair((Arguments) arguments));
   }
}
