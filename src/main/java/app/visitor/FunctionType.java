/*
 * Signature whose two leading children supply the coefficients of an IndexTerm. typeRule reads
 * them from ConstLeaf children, and valueRule takes them from Support's coefficientPair. Both
 * return four Any terms followed by that IndexTerm. evaluate builds the value terms and evaluates
 * only the last one against the source's final element.
 */
package app.visitor;

import numbers.Coefficient;
import app.model.Config;
import monomial.Degree;
import market.match.Formula;
import expr.build.ConstLeaf;
import expr.build.Tree;
import app.types.Any;
import app.types.Signature;
import app.types.Term;
import scala.Predef$;
import scala.collection.immutable.List$;

/**
 * Signature whose derived types end with an index term built from two
 * coefficients.
 */
public class FunctionType
    extends Signature {

  /**
   * @param name a type identifier.
   */
  public FunctionType(String name) {
    super(name, 5);
  }

  @Override
  public scala.collection.Seq typeRule(scala.collection.Seq node) {
    // Both leading children must be CoefLeaf. The first failing one is thrown in a MatchError.
    Tree first = (Tree) node.apply(0);
    if (first instanceof ConstLeaf) {
      Coefficient coef1 = ((ConstLeaf) first).constant();
      Tree second = (Tree) node.apply(1);
      if (second instanceof ConstLeaf) {
        Coefficient coef2 = ((ConstLeaf) second).constant();
        return List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Term[]{
            Any.MODULE$,
            Any.MODULE$,
            Any.MODULE$,
            Any.MODULE$,
            new IndexTerm(coef1, coef2)}));
      }
      throw new scala.MatchError(second);
    }
    throw new scala.MatchError(first);
  }

  @Override
  public scala.collection.Seq valueRule(scala.collection.Seq node) {
    // Here the two coefficients come from Support's coefficientPair rather than from ConstLeaf
    // children, so typeRule's pattern checks are not repeated in this method.
    scala.Tuple2 pair = Support.MODULE$.coefficientPair(node);
    Coefficient term1 = (Coefficient) pair._1();
    Coefficient term2 = (Coefficient) pair._2();
    return List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Term[]{
        Any.MODULE$,
        Any.MODULE$,
        Any.MODULE$,
        Any.MODULE$,
        new IndexTerm(term1, term2)}));
  }

  @Override
  public Formula evaluate(scala.collection.Seq source, Config config) {
    // Only the trailing IndexTerm is evaluated. The last element of source is cast to Degree, so
    // any other final element throws ClassCastException.
    return ((Term) valueRule(source).last()).evaluateAt((Degree) source.last(), config);
  }

}
