package app.visitor;

import app.expr.UniExpr;
import monomial.Degree;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Finds the rewriting candidates for one term pair of a node's third argument.
 */
public final class PairRewriteStep extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  public final SubtreeRewriter parent;
  public final scala.runtime.ObjectRef initial;
  public final UniExpr expr;
  public final scala.runtime.VolatileByteRef initialized;

  /**
   * @param parent the owning rewriter.
   * @param initial a mutable coefficient cell.
   * @param expr the expression being rewritten.
   * @param initialized tracks whether the coefficient has been computed.
   */
  public PairRewriteStep(SubtreeRewriter parent, scala.runtime.ObjectRef initial, UniExpr expr, scala.runtime.VolatileByteRef initialized) {
    this.parent = parent;
    this.initial = initial;
    this.expr = expr;
    this.initialized = initialized;
  }

  /**
   * Rewrites a term pair into candidate expressions with their quotients.
   *
   * @param source term pair to rewrite.
   * @return candidate pairs.
   */
  public scala.collection.Iterator rewritePair(scala.Tuple2 source) {
    // The pair's second element is the index to resolve. The node itself is filtered out before
    // mapping, so coefficientFor never runs on it. Pairs are dropped before PairCombiner divides
    // their third element.
    return parent.parent
        .resolve((Degree) source._2(), parent.ranges, parent.source)
        // exclude the expression being rewritten
        .filter(new ChangedFilter(this))
        .map(new PairMapper(this, source))
        // skip zero quotients
        .filter(new NonZeroQuotient(this))
        .map(new PairCombiner(this));
  }

  @Override
  public Object apply(Object source) {
    return rewritePair((scala.Tuple2) source);
  }

}
