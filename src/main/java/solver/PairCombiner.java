/*
 * Two-argument function that adds two trees with left.plus under the captured ordering. Used as a
 * reduce step over [a, b, c], it yields (a plus b) plus c.
 */
package solver;

import expr.build.Tree;
import monomial.DegreeOrdering;
import scala.Serializable;
import scala.runtime.AbstractFunction2;

public final class PairCombiner extends AbstractFunction2 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairCombiner(MulTheory owner, DegreeOrdering ordering) {
      this.ordering = ordering;
   }

   public final Tree apply(Tree left, Tree right) {
      return left.plus(right, this.ordering);
   }

   @Override
   public final Object apply(Object left, Object right) {
      return this.apply((Tree) left, (Tree) right);
   }

   private final DegreeOrdering ordering;
}
