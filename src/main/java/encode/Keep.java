/*
 * A RewriteResult that ignores both the child index and the parent's argument, and gives every
 * child the argument it was built with.
 */
package encode;

/**
 * Visit every child with one new argument.
 */
public final class Keep extends RewriteResult {
    private final Object arg;

    public Keep(Rewriter owner, Object arg) {
        super(owner);
        this.arg = arg;
    }

    @Override
    public Object argumentFor(int i, Object parentArg) {
        return this.arg;
    }
}
