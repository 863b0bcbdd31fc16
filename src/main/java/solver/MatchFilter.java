/*
 * Turns each node into a list of zero or one nodes, so a flatMap drops the rest: the node survives
 * only if the target's cache holds a list under the node's key that contains it.
 */
package solver;

import scala.Option;
import scala.Serializable;
import scala.collection.immutable.List;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction1;

// Keeps a node of the store only while it is pending in the target propagator.
public final class MatchFilter extends AbstractFunction1 implements Serializable {
    private final Propagator target;

    public MatchFilter(Propagator owner, Propagator target) {
        this.target = target;
    }

    @Override
    public Object apply(Object node) {
        Option pending = this.target.getCache().get(((GraphNode) node).key());
        // Example: a key k that holds [a, b] keeps a, but drops a node c under the same k; a key
        // with no entry drops its node too.
        return pending.isDefined() && ((List) pending.get()).contains(node) ? Nil$.MODULE$.$colon$colon(node) : Nil$.MODULE$;
    }
}
