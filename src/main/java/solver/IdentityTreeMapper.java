/*
 * Maps each element of a Scala collection to itself, typed as an expr.build.Tree, so
 * MulTheory.over can pass the combinations its filter kept through a map without changing any of
 * them.
 */
package solver;

import expr.build.Tree;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class IdentityTreeMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public IdentityTreeMapper(MulTheory owner) {
   }

   /**
    * Returns the expression unchanged. Applying it only checks, by cast, that each element is an
    * expr.build.Tree.
    */
   public final Tree identity(Tree expression) {
      return expression;
   }

   @Override
   public final Object apply(Object expression) {
      return this.identity((Tree) expression);
   }
}
