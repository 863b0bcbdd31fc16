/*
 * Leaf node for a bound variable. Its only data is the integer index.
 */
package encode;

/**
 * A bound variable, by de Bruijn index: 0 is the variable of the innermost enclosing binder.
 */
public final class Variable extends Expr {
    private final int index;

    public Variable(int index) {
        this.index = index;
    }

    public int index() {
        return this.index;
    }

    @Override
    protected Object[] data() {
        // The index is boxed to Integer so it fits the Object array.
        return new Object[] { this.index };
    }
}
