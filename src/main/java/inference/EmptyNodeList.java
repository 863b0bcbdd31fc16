/*
 * A Scala zero-argument function whose every call returns the shared empty immutable list, so a
 * formula with no entry reads as having no parked nodes.
 */
package inference;

import scala.Serializable;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction0;

/**
 * The default for a formula with no parked nodes: the empty list.
 */
public final class EmptyNodeList extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EmptyNodeList(final ConstraintSolver solver) {
        super();
    }

    @Override
    public Object apply() {
        return Nil$.MODULE$;
    }
}
