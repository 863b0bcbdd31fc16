/*
 * Base for inferences stored as data: the two formula sets are fixed at construction and returned
 * as given, and propagateConstraints passes the state through untouched.
 */
package inference;

import o.ConstraintState;
import scala.collection.immutable.Set;

/**
 * An inference kept as plain data: what it assumes and what it provides. It binds no constant and
 * leaves a constraint state as it is.
 */
public abstract class PlainInference extends Inference {
    private final Set assumed;

    private final Set provided;

    protected PlainInference(Set assumed, Set provided) {
        this.assumed = assumed;
        this.provided = provided;
    }

    @Override
    public Set assumedFormulas() {
        return this.assumed;
    }

    @Override
    public Set providedFormulas() {
        return this.provided;
    }

    @Override
    public ConstraintState propagateConstraints(ConstraintState s) {
        // The same state object is returned, so no new state is built.
        return s;
    }
}
