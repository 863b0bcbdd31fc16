/*
 * The argument for child i is args(i), whatever the parent's argument is, so args must hold at
 * least as many entries as the node has children.
 */
package encode;

import scala.collection.Seq;

/**
 * Visit each child with its own argument: args holds one per child, in order.
 */
public final class Replace extends RewriteResult {
    private final Seq args;

    public Replace(Rewriter owner, Seq args) {
        super(owner);
        this.args = args;
    }

    @Override
    public Object argumentFor(int i, Object parentArg) {
        return this.args.apply(i);
    }
}
