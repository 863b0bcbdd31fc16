/*
 * Builds a product constraint record from an argument list. It reads the leading exponent, leading
 * coefficient and constant of arguments 0 and 1, and combines them with argument 2 into one
 * expression tree under the captured ordering. The result is a Tuple5 of (arguments, first
 * exponent, second exponent, coefficient product, tree).
 */
package solver;

import numbers.Coefficient;
import args.Arguments;
import expr.build.Tree;
import expr.build.NodeFactory;
import monomial.DegreeOrdering;
import monomial.Exponent;
import monomial.NoDegree;
import scala.Serializable;
import scala.Tuple2;
import scala.Tuple5;
import scala.runtime.AbstractFunction1;
import scala.Predef$;
import scala.collection.immutable.List$;

public final class ConstraintBuilder extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ConstraintBuilder(MulTheory owner, DegreeOrdering ordering) {
      this.ordering = ordering;
   }

   public final Tuple5 apply(Arguments arguments) {
      // Both leading degrees are cast to Exponent, so a degree of any other type throws
      // ClassCastException here.
      Exponent first = (Exponent) arguments.get(0).firstDegree();
      Exponent second = (Exponent) arguments.get(1).firstDegree();
      Coefficient product = arguments.get(0).firstCoef().times(arguments.get(1).firstCoef());
      // The tree has four terms. Example with coefficients 2 and 3 and constants 1 and 4: the
      // product is 6, giving 6·argument 2, then -2·4·6 = -48 on the first exponent, -3·1·6 = -18
      // on the second, and -1·4·6 = -24 with NoDegree.
      Tree expression = NodeFactory.MODULE$.fromExpr(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Tuple2[]{
            new Tuple2(product, arguments.get(2)),
            new Tuple2(arguments.get(0).firstCoef().negate().times(arguments.get(1).constant()).times(product), first),
            new Tuple2(arguments.get(1).firstCoef().negate().times(arguments.get(0).constant()).times(product), second),
            new Tuple2(arguments.get(0).constant().negate().times(arguments.get(1).constant()).times(product), NoDegree.MODULE$)})), this.ordering);
      return new Tuple5(arguments, first, second, product, expression);
   }

   @Override
   public final Object apply(Object arguments) {
      return this.apply((Arguments) arguments);
   }

   private final DegreeOrdering ordering;
}
