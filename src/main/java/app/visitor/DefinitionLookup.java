/*
 * Wraps a plan's cast atoms and the configuration as a Scala function from a term's degree to an
 * iterator over the atoms that define it. Support.definitionsOf does the search.
 */
package app.visitor;

import app.model.Config;
import monomial.Degree;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Gives the cast atoms that define a term, among those a plan was built from.
 */
public final class DefinitionLookup extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final Config settings;
  /**
   * Every lookup scans this whole sequence, because nothing here builds an index over it.
   */
  private final scala.collection.IndexedSeq plan;

  /**
   * @param settings an immutable basic configuration.
   * @param plan a value binding.
   */
  public DefinitionLookup(Config settings, scala.collection.IndexedSeq plan) {
    this.settings = settings;
    this.plan = plan;
  }

  /**
   * Iterates over plan terms that match given index.
   *
   * @param index an index to match.
   * @return corresponding terms.
   */
  public scala.collection.Iterator definitionsOf(Degree index) {
    // Terms come straight from the binding and, unlike LazyScanThunk, are not filtered against
    // rewritten expressions.
    return Support.MODULE$
        .definitionsOf(plan, settings, index);
  }

  @Override
  public Object apply(Object index) {
    // The cast to Degree throws ClassCastException for any other argument.
    return definitionsOf((Degree) index);
  }
}
