package app.visitor;

import app.model.Config;
import app.model.Degree;

/**
 * Builds a term iterator provider.
 */
public final class LazyPlanBuilder extends O.e_2 implements z.aU {
  public static final long serialVersionUID = 0L;
  private final Config settings;
  private final A.R_2 plan;

  /**
   * @param settings an immutable basic configuration.
   * @param plan a value binding.
   */
  public LazyPlanBuilder(Config settings, A.R_2 plan) {
    this.settings = settings;
    this.plan = plan;
  }

  /**
   * Iterates over plan terms that match given index.
   *
   * @param index an index to match.
   * @return corresponding terms.
   */
  public A.aI planFor(Degree index) {
    // Terms come straight from the binding and, unlike LazyScanThunk, are not filtered against
    // rewritten expressions.
    return Support.MODULE$
        .termsFor(plan, settings, index);
  }

  @Override
  public Object a(Object index) {
    return planFor((Degree) index);
  }
}
