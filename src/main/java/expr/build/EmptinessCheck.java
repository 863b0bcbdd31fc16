package expr.build;

import scala.runtime.AbstractFunction0;

import scala.runtime.BoxesRunTime;

import scala.Serializable;

import numbers.Coefficient;

/**
 * Holds a divisor. apply$mcZ$sp() and hasNonZeroDivisor() are true exactly when divisor is
 * nonzero; the outer node is not stored.
 */
public final class EmptinessCheck extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final Coefficient divisor;

   public final boolean hasNonZeroDivisor() {
      return this.apply$mcZ$sp();
   }

   @Override
   public boolean apply$mcZ$sp() {
      return !this.divisor.isZero();
   }

   @Override
   public final Object apply() {
      return BoxesRunTime.boxToBoolean(this.hasNonZeroDivisor());
   }

   public EmptinessCheck(final AddNode outer, final Coefficient divisor) {
      this.divisor = divisor;
   }
}
