package app.visitor;

import monomial.Degree;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Lazily produces the source terms for one index that have not been rewritten
 * yet.
 */
public final class LazyScanThunk extends AbstractFunction0 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final ScanBuilder parent;
  public final scala.runtime.ObjectRef ranges;
  private final scala.collection.IndexedSeq range;
  private final Degree index;

  /**
   * @param parent the owning scan builder.
   * @param ranges reference to the rewritten expressions.
   * @param range a value binding.
   * @param index a scan index domain.
   */
  public LazyScanThunk(ScanBuilder parent, scala.runtime.ObjectRef ranges, scala.collection.IndexedSeq range, Degree index) {
    this.parent = parent;
    this.ranges = ranges;
    this.range = range;
    this.index = index;
  }

  /**
   * Returns the terms of the index that are not yet rewritten.
   *
   * @return term iterator.
   */
  public scala.collection.Iterator build() {
    // The filter reads ranges each time it runs rather than when the thunk is built, so
    // expressions rewritten earlier in the scan are left out.
    return Support.MODULE$
        .definitionsOf(range, parent.settings, index)
        .filter(new NotHandledFilter(this))
        .map(new IdentityFunction(this));
  }

  @Override
  public Object apply() {
    return build();
  }

}
