package inference;

import scala.Serializable;
import scala.collection.immutable.Nil$;

/**
 * The default for a formula with no parked nodes: the empty list.
 */
public final class EmptyNodeList extends O.a_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public EmptyNodeList(final ConstraintSolver solver) {
        super();
    }

    @Override
    public Object c() {
        return Nil$.MODULE$;
    }
}
