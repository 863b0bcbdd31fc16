package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.expr.Build;
import app.expr.UniExpr;
import inference.Formula;
import expr.build.NodeFactory;
import expr.build.Tree;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.collection.immutable.List$;

/**
 * Replaces the third argument of a node with a combination that uses the first
 * matching term found among the scan terms of its sub-indices.
 */
public final class SubtreeRewriter extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  public final ScanBuilder parent;
  public final scala.runtime.ObjectRef ranges;
  public final scala.collection.IndexedSeq source;

  /**
   * @param parent the owning scan builder.
   * @param ranges a mutable cell of rewritten expressions.
   * @param source a value binding.
   */
  public SubtreeRewriter(ScanBuilder parent, scala.runtime.ObjectRef ranges, scala.collection.IndexedSeq source) {
    this.parent = parent;
    this.ranges = ranges;
    this.source = source;
  }

  /**
   * Attempts to rewrite the given expression.
   *
   * @param expr expression to rewrite.
   * @return the rewritten node or the original expression.
   */
  public Formula rewriteNode(UniExpr expr) {
    // coefficient of expr, computed on first use
    scala.runtime.ObjectRef first = scala.runtime.ObjectRef.zero();
    // Bit 0 marks the first cell as filled. It starts cleared, so the coefficient is computed only
    // if some candidate is mapped.
    scala.runtime.VolatileByteRef initialized = scala.runtime.VolatileByteRef.create((byte) 0);
    // Null pairs are dropped before each pair is expanded. The result yields (candidate, quotient)
    // pairs in order.
    scala.collection.Iterator result = expr.arg(2).terms()
        .filter(new NonNullPredicate(this))
        .flatMap(new PairRewriteStep(this, first, expr, initialized));
    // Only the first candidate is used. If there is none, expr is returned and ranges is left
    // unchanged.
    if (result.hasNext()) {
      scala.Tuple2 term = (scala.Tuple2) result.next();
      UniExpr index = (UniExpr) term._1();
      Coefficient slice = (Coefficient) term._2();
      Tree bindings = index.arg(2).minus(index.arg(3), parent.settings);
      // The new third argument is 1·arg(2) + w·bindings, with w = -slice /
      // leadCoefficient(bindings). For example, a slice of 6 and a lead of 3 give w = -2.
      Tree head = NodeFactory.MODULE$.normalize(
          Predef$.MODULE$.wrapRefArray(new scala.Tuple2[]{
              new scala.Tuple2(CoefficientConstants.MODULE$.one(), expr.arg(2)),
              new scala.Tuple2(slice.div(bindings.firstCoef()).negate(), bindings)}),
          parent.settings
      );
      // Only argument 2 is replaced. The type and the other arguments are kept.
      UniExpr rhs = Build.MODULE$.make(
          expr.type(),
          (scala.collection.Seq) expr.args().updated(2, head, scala.collection.IndexedSeq$.MODULE$.canBuildFrom()),
          parent.settings
      );
      // The origin lists the matched candidate and the original node.
      parent.context.record(
          List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new UniExpr[]{index, expr})),
          rhs, parent.settings, Support.MODULE$);
      // remember the expression as rewritten
      ranges.elem = ((scala.collection.immutable.List) ranges.elem).$colon$colon(expr);
      return rhs;
    }
    return expr;
  }

  @Override
  public Object apply(Object expr) {
    return rewriteNode((UniExpr) expr);
  }

  /**
   * Computes and stores the coefficient of the given expression unless already
   * done.
   *
   * @param first a mutable coefficient cell.
   * @param expr expression to compute the coefficient of.
   * @param bits status flags.
   * @return stored coefficient.
   */
  private Coefficient computeOnce(scala.runtime.ObjectRef first, UniExpr expr, scala.runtime.VolatileByteRef bits) {
    // The flag is re-tested under the lock, so coefficientOf runs at most once per cell even if
    // the unlocked check in getOnce races.
    synchronized (this) {
      if ((byte) (bits.elem & 0b1) == 0) {
        first.elem = Support.MODULE$.coefficientOf(expr);
        bits.elem |= 0b1;
      }
    }
    return (Coefficient) first.elem;
  }

  /**
   * Returns the coefficient of the given expression, computing it on first use.
   *
   * @param first a mutable coefficient cell.
   * @param expr expression to compute the coefficient of.
   * @param bits status flags.
   * @return stored coefficient.
   */
  public Coefficient getOnce(scala.runtime.ObjectRef first, UniExpr expr, scala.runtime.VolatileByteRef bits) {
    // This fast path skips the lock once bit 0 is set.
    return (byte) (bits.elem & 0b1) == 0
        ? computeOnce(first, expr, bits)
        : (Coefficient) first.elem;
  }

}
