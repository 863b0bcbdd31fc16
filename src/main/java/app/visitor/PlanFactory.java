package app.visitor;

import app.model.Config;
import app.plan.Ctx;
import app.plan.Plan;
import app.plan.PlanBase;

/**
 * Constructs a scan plan for the cast atoms of a context's value source.
 */
public class PlanFactory
    extends PlanBase {

  public static PlanFactory MODULE$;

  static {
    // The constructor assigns MODULE$, so this creation publishes the singleton. Any later
    // instance would replace it.
    new PlanFactory();
  }

  /**
   * Obtains a new scan plan.
   *
   * @param ctx a context with a value source.
   * @param config an immutable basic configuration.
   * @return scan plan.
   */
  public ScanAnyPlan create(Ctx ctx, Config config) {
    scala.collection.IndexedSeq binding = ctx.source().lookup(Support.MODULE$.castType());
    // When the binding is empty, the empty plan is used instead of a DefinitionLookup.
    return new ScanAnyPlan(
        binding.isEmpty()
            ? Support.MODULE$.emptyPlan()
            : new DefinitionLookup(config, binding),
        Support.MODULE$.rowSpec(binding),
        config
    );
  }

  @Override
  public Plan build(Ctx ctx, Config config) {
    return create(ctx, config);
  }

  public PlanFactory() {
    MODULE$ = this;
  }

}
