/*
 * A leaf node whose only data is its coefficient, so literals with equal values are equal nodes;
 * Expressions.constantOf builds them.
 */
package encode;

import numbers.Coefficient;

/**
 * An integer constant.
 */
public final class IntLiteral extends Expr {
    private final Coefficient value;

    public IntLiteral(Coefficient value) {
        this.value = value;
    }

    public Coefficient value() {
        return this.value;
    }

    @Override
    protected Object[] data() {
        return new Object[] { this.value };
    }
}
