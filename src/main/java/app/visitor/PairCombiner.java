package app.visitor;

import app.algebra.Coefficient;

/**
 * Combines a triple into a pair of the expression and the quotient of its third
 * and second elements.
 */
public final class PairCombiner extends O.e_2 implements z.aU {
  public static final long serialVersionUID = 0L;

  public PairCombiner(PairRewriteStep parent) {}

  /**
   * Combines a triple into a pair using division.
   *
   * @param source triple to combine.
   * @return a combined pair.
   */
  public z.bc combine(z.bf source) {
    // This gives (expr, third quot second). SubtreeRewriter reads the pair as (index, slice).
    return new z.bc(source.a(), ((Coefficient) source.c()).quot((Coefficient) source.b()));
  }

  @Override
  public Object a(Object item) {
    return combine((z.bf) item);
  }

}
