/*
 * Works on a context in two stages. ScanBuilder rewrites the source's facts with the cached
 * definitions, then each resulting fact is mapped through a ProjectionRewriter built from the
 * context's inequalities. The choice between eager and lazy lookup is made on every call by
 * comparing the cast atoms the index was built from with the ones the source holds now.
 */
package app.visitor;

import app.expr.Source;
import app.model.Config;
import app.model.Context;
import app.plan.Ctx;
import app.plan.Plan;
import app.plan.Scan;
import app.plan.Splitter;
import app.plan.StorageMode;
import scala.Enumeration;
import scala.Function1;
import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.immutable.Set;

/**
 * The plan that PlanFactory builds: it simplifies the cast and shift-cast atoms of a context's
 * facts. cache gives, for a term, the cast atoms that define it among those the plan was built
 * from (indexed). apply first replaces, in each atom, multiples of defined terms by their
 * definitions (ScanBuilder, SubtreeRewriter), then each atom by what the bounds of its arguments
 * give (ProjectionRewriter), and records each rewrite, with the facts it follows from, in the log.
 */
public final class ScanAnyPlan extends Plan {
  public final Function1 cache;
  private final Set indexed;
  private final Config config;

  public ScanAnyPlan(Function1 cache, Set indexed, Config config) {
    this.cache = cache;
    this.indexed = indexed;
    this.config = config;
  }

  @Override
  public Seq apply(Ctx ctx, Context log) {
    Source source = ctx.source();
    // The index holds every definition while the cast atoms are the ones it was built from.
    Enumeration.Value mode = indexed.equals(source.lookup(Support.MODULE$.castType()).toSet())
        ? StorageMode.MODULE$.eager()
        : StorageMode.MODULE$.lazy();
    // Set equality ignores order and duplicates, so cast atoms that are reordered but otherwise
    // unchanged still select eager.
    Scan scan = new ScanBuilder(this, source, log, mode, config).build();
    // One ProjectionRewriter is built per call and shared by every fact in the map below, which
    // keeps the facts' order.
    ProjectionRewriter bounds = new ProjectionRewriter(this, new Splitter(ctx.inequalities()), log, true, config);
    return (Seq) scan.facts().map(bounds, Seq$.MODULE$.canBuildFrom());
  }
}
