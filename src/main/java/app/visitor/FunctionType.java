package app.visitor;

import app.algebra.Coefficient;
import app.model.Config;
import app.model.Degree;
import app.model.Rewritten;
import app.tree.CoefLeaf;
import app.tree.TreeNode;
import app.types.Any;
import app.types.Signature;
import app.types.Term;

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
    // The arity of 5 matches the five entries the rules return: four Any and one IndexTerm.
    super(name, 5);
  }

  @Override
  public A.bN typeRule(A.bN node) {
    // Both leading children must be CoefLeaf. The first failing one is thrown in z.Y.
    TreeNode first = (TreeNode) node.j(0);
    if (first instanceof CoefLeaf) {
      Coefficient coef1 = ((CoefLeaf) first).coefficient();
      TreeNode second = (TreeNode) node.j(1);
      if (second instanceof CoefLeaf) {
        Coefficient coef2 = ((CoefLeaf) second).coefficient();
        return D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new Term[]{
            Any.MODULE$,
            Any.MODULE$,
            Any.MODULE$,
            Any.MODULE$,
            new IndexTerm(coef1, coef2)}));
      }
      throw new z.Y(second);
    }
    throw new z.Y(first);
  }

  @Override
  public A.bN valueRule(A.bN node) {
    // Unlike typeRule, this takes the coefficients from Support rather than checking the children
    // itself.
    z.bc pair = Support.MODULE$.coefficientPair(node);
    Coefficient term1 = (Coefficient) pair.a();
    Coefficient term2 = (Coefficient) pair.b();
    return D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new Term[]{
        Any.MODULE$,
        Any.MODULE$,
        Any.MODULE$,
        Any.MODULE$,
        new IndexTerm(term1, term2)}));
  }

  @Override
  public Rewritten evaluate(A.bN source, Config config) {
    // The derived term is evaluated at the node's degree under config.
    return ((Term) valueRule(source).t()).evaluateAt((Degree) source.t(), config);
  }

}
