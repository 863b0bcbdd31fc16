/*
 * Holds the tree a combination step produced until RuleSet.Listener.combined calls apply and logs
 * it next to the inputs.
 */
package market.match;

import expr.build.Tree;
import scala.runtime.AbstractFunction0;

/**
 * The result of one combination step of an OrderMatcher, for the book's log.
 */
public final class CombinationResult extends AbstractFunction0<Object> implements scala.Serializable {
    private final Tree result;

    public CombinationResult(OrderMatcher outer, Tree result) {
        this.result = result;
    }

    @Override
    public Object apply() {
        return this.result;
    }
}
