package solver;

import expr.Expression;
import monomial.DegreeOrdering;
import scala.Serializable;
import scala.runtime.AbstractFunction2;

/**
 * Two-argument adder under the captured ordering. It can fold a sequence of expressions into one
 * sum.
 */
public final class PairCombiner extends AbstractFunction2 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairCombiner(AddNode owner, DegreeOrdering options) {
      this.options = options;
   }

   public final Expression apply(Expression left, Expression right) {
      return left.plus(right, this.options);
   }

   @Override
   public final Object apply(Object left, Object right) {
      return this.apply((Expression) left, (Expression) right);
   }

   private final DegreeOrdering options;
}
