package app.visitor;

import app.algebra.Coefficient;
import app.algebra.Coefficients;
import app.expr.Build;
import app.expr.UniExpr;
import app.model.Rewritten;
import expr.build.NodeFactory;
import app.node.Operand;

/**
 * Replaces the third argument of a node with a combination that uses the first
 * matching term found among the scan terms of its sub-indices.
 */
public final class SubtreeRewriter extends O.e_2 implements z.aU {
  public static final long serialVersionUID = 0L;
  public final ScanBuilder parent;
  public final O.y_2 ranges;
  public final A.R_2 source;

  /**
   * @param parent the owning scan builder.
   * @param ranges a mutable cell of rewritten expressions.
   * @param source a value binding.
   */
  public SubtreeRewriter(ScanBuilder parent, O.y_2 ranges, A.R_2 source) {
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
  public Rewritten rewriteNode(UniExpr expr) {
    // coefficient of expr, computed on first use
    O.y_2 first = O.y_2.a();
    // Bit 0 marks the first cell as filled. It starts cleared, so the coefficient is computed only
    // if some candidate is mapped.
    O.N_2 initialized = O.N_2.a((byte) 0);
    // Null pairs are dropped before each pair is expanded. The result yields (candidate, quotient)
    // pairs in order.
    A.aI result = expr.arg(2).terms()
        .f(new NonNullPredicate(this))
        .d(new PairRewriteStep(this, first, expr, initialized));
    // Only the first candidate is used. If there is none, expr is returned and ranges is left
    // unchanged.
    if (result.g()) {
      z.bc term = (z.bc) result.h();
      UniExpr index = (UniExpr) term.a();
      Coefficient slice = (Coefficient) term.b();
      Operand bindings = index.arg(2).bind(index.arg(3), parent.settings);
      // The new third argument is 0·arg(2) + w·bindings, with w = -slice /
      // leadCoefficient(bindings). For example, a slice of 6 and a lead of 3 give w = -2.
      Operand head = NodeFactory.MODULE$.of(
          z.an.MODULE$.a((Object[]) new z.bc[]{
              new z.bc(Coefficients.MODULE$.zero(), expr.arg(2)),
              new z.bc(slice.div(bindings.leadCoefficient()).negate(), bindings)}),
          parent.settings
      );
      // Only argument 2 is replaced. The type and the other arguments are kept.
      UniExpr rhs = Build.MODULE$.make(
          expr.type(),
          (A.ad) expr.a(2, head, A.S_2.MODULE$.c()),
          parent.settings
      );
      // The origin lists the matched candidate and the original node.
      parent.context.record(
          D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new UniExpr[]{index, expr})),
          rhs, parent.settings, Support.MODULE$);
      // remember the expression as rewritten
      ranges.a = ((D.V) ranges.a).h(expr);
      return rhs;
    }
    return expr;
  }

  @Override
  public Object a(Object expr) {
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
  private Coefficient computeOnce(O.y_2 first, UniExpr expr, O.N_2 bits) {
    // The flag is re-tested under the lock, so coefficientOf runs at most once per cell even if
    // the unlocked check in getOnce races.
    synchronized (this) {
      if ((byte) (bits.a & 0b1) == 0) {
        first.a = Support.MODULE$.coefficientOf(expr);
        bits.a |= 0b1;
      }
    }
    return (Coefficient) first.a;
  }

  /**
   * Returns the coefficient of the given expression, computing it on first use.
   *
   * @param first a mutable coefficient cell.
   * @param expr expression to compute the coefficient of.
   * @param bits status flags.
   * @return stored coefficient.
   */
  public Coefficient getOnce(O.y_2 first, UniExpr expr, O.N_2 bits) {
    // This fast path skips the lock once bit 0 is set.
    return (byte) (bits.a & 0b1) == 0
        ? computeOnce(first, expr, bits)
        : (Coefficient) first.a;
  }

}
