package solver;

import expr.build.Tree;
import scala.collection.immutable.Set;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class ContainsPredicate extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ContainsPredicate(MulTheory owner, Set target) {
      if (owner == null) {
         throw null;
      } else {
         this.owner = owner;
         this.target = target;
      }
   }

   /**
    * The variable check runs first, so terms are examined only when the target holds all the
    * expression's variables. Every term must then pass MatchPredicate.
    */
   public final boolean matchesTarget(Tree expression) {
      return expression.variables().subsetOf(this.target) && expression.forAllTerms(new MatchPredicate(this));
   }

   @Override
   public final Object apply(Object expression) {
      return BoxesRunTime.boxToBoolean(this.matchesTarget((Tree) expression));
   }

   private final Set target;
   public final MulTheory owner;
}
