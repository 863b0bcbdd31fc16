package expr.build;

import O.d_2;

import scala.runtime.BoxesRunTime;

import scala.Serializable;

import numbers.Coefficient;

/**
 * Holds a divisor. d() and hasNonEmptyBound() are true exactly when bound is nonzero; the outer
 * segment is not stored.
 */
public final class EmptinessCheck extends d_2 implements Serializable {
   public static final long serialVersionUID = 0L;
   public final Coefficient bound;

   public final boolean hasNonEmptyBound() {
      return this.d();
   }

   @Override
   public boolean d() {
      return !this.bound.isZero();
   }

   @Override
   public final Object c() {
      return BoxesRunTime.boxToBoolean(this.hasNonEmptyBound());
   }

   public EmptinessCheck(final Segment outer, final Coefficient bound) {
      this.bound = bound;
   }
}
