/*
 * A no-argument Scala function that yields an iterator over the values of a context's current
 * solution bindings; MulTheory.valuesOf builds one per source.
 */
package solver;

import context.Context;
import scala.Serializable;
import scala.collection.Iterator;
import scala.runtime.AbstractFunction0;

public final class ValuesSupplier extends AbstractFunction0 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ValuesSupplier(MulTheory owner, Context source) {
      this.source = source;
   }

   /**
    * Reads the source's state on each call, not at construction, so every call sees the state as
    * it is then.
    */
   public final Iterator values() {
      // Each call gives a fresh iterator, so one that has been walked can be replaced by calling
      // again.
      return this.source.state().solution().bindings().values().iterator();
   }

   @Override
   public final Object apply() {
      return this.values();
   }

   /**
    * Only this reference is fixed; the state reached through it is read anew.
    */
   private final Context source;
}
