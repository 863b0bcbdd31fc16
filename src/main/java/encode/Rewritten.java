/*
 * Carries a finished result. Rewriter.visit returns value() directly and never asks it for a
 * child's argument.
 */
package encode;

/**
 * Skip the children: value is the node's result.
 */
public final class Rewritten extends RewriteResult {
    private final Object value;

    public Rewritten(Rewriter owner, Object value) {
        super(owner);
        this.value = value;
    }

    public Object value() {
        return this.value;
    }
}
