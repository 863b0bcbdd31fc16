package app.visitor;

import app.expr.Source;
import app.model.Config;
import app.model.Context;
import monomial.Degree;
import app.plan.Scan;
import app.plan.ScanCompiler;
import app.plan.StorageMode;
import app.types.Signature;
import scala.Predef$;
import scala.Serializable;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction0;
import scala.collection.immutable.List$;

/**
 * Builds a scan node over the cast and shift-cast atoms of a value
 * source.
 */
public final class ScanBuilder extends AbstractFunction0 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final ScanAnyPlan factory;
  private final Source source;
  public final Context context;
  private final scala.Enumeration.Value mode;
  public final Config settings;

  /**
   * @param factory a scan cache provider.
   * @param source a value source provider.
   * @param context a transitional transformation context.
   * @param mode lazy or eager storage.
   * @param settings an immutable basic configuration.
   */
  public ScanBuilder(ScanAnyPlan factory, Source source, Context context, scala.Enumeration.Value mode, Config settings) {
    this.factory = factory;
    this.source = source;
    this.context = context;
    this.mode = mode;
    this.settings = settings;
  }

  /**
   * Returns a bounded scan node.
   *
   * @return bounded scan node.
   */
  public Scan build() {
    // expressions already rewritten, initially none
    scala.runtime.ObjectRef ranges = scala.runtime.ObjectRef.create(Nil$.MODULE$);
    // The binding is looked up once for the cast type and shared by the rewriter and every
    // lazy thunk.
    scala.collection.IndexedSeq range = source.lookup(Support.MODULE$.castType());
    // The scan covers both the cast and shift-cast types. The same ranges cell goes to
    // SubtreeRewriter, which adds to it, and to resolve, whose thunks filter against it.
    return ScanCompiler.MODULE$.of(
        source,
        List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Signature[]{
            Support.MODULE$.castType(), Support.MODULE$.shiftCastType()})),
        settings, context,
        new SubtreeRewriter(this, ranges, range)
    );
  }

  @Override
  public Object apply() {
    return build();
  }

  /**
   * Resolves the term iterator for the given index. In lazy mode the cached terms
   * are followed by the source terms not yet rewritten.
   *
   * @param index a scan domain index.
   * @param ranges a mutable cell of rewritten expressions.
   * @param range a value binding.
   * @return term iterator.
   */
  public scala.collection.Iterator resolve(Degree index, scala.runtime.ObjectRef ranges, scala.collection.IndexedSeq range) {
    scala.Enumeration.Value mode = this.mode;
    scala.Enumeration.Value lazy = StorageMode.MODULE$.lazy();
    // In lazy mode the cached terms for the index are followed by the source terms not yet
    // rewritten.
    if (lazy == null ? mode == null : lazy.equals(mode)) {
      return ((scala.collection.Iterator) factory.cache.apply(index))
          .$plus$plus(new LazyScanThunk(this, ranges, range, index));
    }
    scala.Enumeration.Value eager = StorageMode.MODULE$.eager();
    // A mode that is neither lazy nor eager throws MatchError with that mode.
    if (eager == null ? mode != null : !eager.equals(mode)) {
      throw new scala.MatchError(mode);
    }
    // In eager mode only cached terms are returned, with no filtering against ranges.
    return (scala.collection.Iterator) factory.cache.apply(index);
  }

}
