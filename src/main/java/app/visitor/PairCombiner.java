package app.visitor;

import numbers.Coefficient;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Combines a triple into a pair of the expression and the product of its third
 * and second elements.
 */
public final class PairCombiner extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;

  public PairCombiner(PairRewriteStep parent) {}

  /**
   * Combines a triple into a pair using multiplication.
   *
   * @param source triple to combine.
   * @return a combined pair.
   */
  public scala.Tuple2 combine(scala.Tuple3 source) {
    // This gives (expr, third times second). SubtreeRewriter reads the pair as (index, slice).
    return new scala.Tuple2(source._1(), ((Coefficient) source._3()).times((Coefficient) source._2()));
  }

  @Override
  public Object apply(Object item) {
    return combine((scala.Tuple3) item);
  }

}
