package app.visitor;

import numbers.Coefficient;
import expr.build.ConstLeaf;
import expr.build.Tree;
import app.types.Any;
import app.types.Signature;
import app.types.Term;
import app.types.TypeRule;
import scala.Predef$;
import scala.collection.immutable.List$;

/**
 * Type rule for nodes whose first two children are coefficient leaves.
 */
public class FunctionTypeRule
    extends TypeRule {

  private final FunctionType type;
  /**
   * There are four Any entries, matching the arity of 4 passed to the superclass.
   */
  private final scala.collection.immutable.List resultType = List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Any[]{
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
  private scala.collection.immutable.List getArgTypes() {
    return resultType;
  }

  @Override
  public scala.Tuple2 deriveType(scala.collection.Seq node) {
    // Both of the first two children must be CoefLeaf. The first is checked first, and the
    // offending child is thrown in a MatchError.
    Tree first = (Tree) node.apply(0);
    if (first instanceof ConstLeaf) {
      Coefficient coef1 = ((ConstLeaf) first).constant();
      Tree second = (Tree) node.apply(1);
      if (second instanceof ConstLeaf) {
        Coefficient coef2 = ((ConstLeaf) second).constant();
        // The first child's coefficient goes first in the IndexTerm.
        return new scala.Tuple2(getArgTypes(), new IndexTerm(coef1, coef2));
      }
      throw new scala.MatchError(second);
    }
    throw new scala.MatchError(first);
  }

  @Override
  public Term deriveValue(scala.collection.Seq node) {
    // This inherits deriveType's checks, so it throws on the same non-leaf children.
    return (Term) deriveType(node)._2();
  }

}
