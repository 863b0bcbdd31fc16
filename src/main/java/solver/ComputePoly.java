package solver;

import scala.Serializable;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction0;

// No node pending under the key of a dequeued node (Propagator.pickNext).
public final class ComputePoly extends AbstractFunction0 implements Serializable {
    public ComputePoly(Propagator owner) {
    }

    @Override
    public Object apply() {
        return Nil$.MODULE$;
    }
}
