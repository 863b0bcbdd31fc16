package expr.build;

import scala.runtime.AbstractFunction0;

import scala.runtime.BoxesRunTime;

import scala.Serializable;

import numbers.Coefficient;

/**
 * Holds a divisor. apply$mcZ$sp() and hasNonEmptyBound() are true exactly when bound is nonzero; the outer
 * node is not stored.
 */
public final class EmptinessCheck extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final Coefficient bound;

   public final boolean hasNonEmptyBound() {
      return this.apply$mcZ$sp();
   }

   @Override
   public boolean apply$mcZ$sp() {
      return !this.bound.isZero();
   }

   @Override
   public final Object apply() {
      return BoxesRunTime.boxToBoolean(this.hasNonEmptyBound());
   }

   public EmptinessCheck(final AddNode outer, final Coefficient bound) {
      this.bound = bound;
   }
}
