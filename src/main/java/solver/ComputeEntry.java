/*
 * Supplies an empty pending list as the fallback for a key with no cache entry, so callers can
 * traverse the result directly.
 */
package solver;

import scala.Serializable;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction0;

// No node pending under a key (Propagator.update and pickNext).
public final class ComputeEntry extends AbstractFunction0 implements Serializable {
    public ComputeEntry(Propagator owner) {
    }

    @Override
    public Object apply() {
        return Nil$.MODULE$;
    }
}
