package app.visitor;

import app.algebra.Coefficient;
import app.tree.CoefLeaf;
import app.tree.TreeNode;
import app.types.Any;
import app.types.Signature;
import app.types.Term;
import app.types.TypeRule;

/**
 * Type rule for nodes whose first two children are coefficient leaves.
 */
public class FunctionTypeRule
    extends TypeRule {

  private final FunctionType type;
  /**
   * There are four Any entries, matching the arity of 4 passed to the superclass.
   */
  private final D.V resultType = D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new Any[]{
      Any.MODULE$, Any.MODULE$, Any.MODULE$, Any.MODULE$}));

  /**
   * @param name a rule identifier.
   * @param type a rule signature type.
   */
  public FunctionTypeRule(String name, FunctionType type) {
    super(name, 4, true, false);
    this.type = type;
  }

  /**
   * Obtains type.
   *
   * @return type.
   */
  public FunctionType getType() {
    return type;
  }

  @Override
  public Signature getCallType() {
    return getType();
  }

  /**
   * Obtains arg types.
   *
   * @return arg types.
   */
  private D.V getArgTypes() {
    return resultType;
  }

  @Override
  public z.bc deriveType(A.bN node) {
    // Both of the first two children must be CoefLeaf. The first is checked first, and the
    // offending child is thrown in z.Y.
    TreeNode first = (TreeNode) node.j(0);
    if (first instanceof CoefLeaf) {
      Coefficient coef1 = ((CoefLeaf) first).coefficient();
      TreeNode second = (TreeNode) node.j(1);
      if (second instanceof CoefLeaf) {
        Coefficient coef2 = ((CoefLeaf) second).coefficient();
        // The first child's coefficient goes first in the IndexTerm.
        return new z.bc(getArgTypes(), new IndexTerm(coef1, coef2));
      }
      throw new z.Y(second);
    }
    throw new z.Y(first);
  }

  @Override
  public Term deriveValue(A.bN node) {
    // This inherits deriveType's checks, so it throws on the same non-leaf children.
    return (Term) deriveType(node).b();
  }

}
