package solver;

import expr.Expression;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class ContainsPredicate extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ContainsPredicate(AddNode owner, D.aU target) {
      if (owner == null) {
         throw null;
      } else {
         this.owner = owner;
         this.target = target;
      }
   }

   /**
    * The variable check runs first, so terms are examined only when the target is among the
    * expression's variables. Every term must then pass MatchPredicate.
    */
   public final boolean matchesTarget(Expression expression) {
      return expression.variables().c(this.target) && expression.forAllTerms(new MatchPredicate(this));
   }

   @Override
   public final Object apply(Object expression) {
      return BoxesRunTime.boxToBoolean(this.matchesTarget((Expression) expression));
   }

   private final D.aU target;
   public final AddNode owner;
}
