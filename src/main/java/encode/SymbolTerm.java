/*
 * Leaf node that wraps a constant symbol and exposes it as its single piece of data.
 */
package encode;

import symbols.ConstSymbol;

/**
 * A constant symbol used as a term; its sort is the symbol's own.
 */
public final class SymbolTerm extends Expr {
    private final ConstSymbol constant;

    public SymbolTerm(ConstSymbol constant) {
        this.constant = constant;
    }

    public ConstSymbol constant() {
        return this.constant;
    }

    @Override
    protected Object[] data() {
        // The constant is the only field, so it is the only value listed.
        return new Object[] { this.constant };
    }
}
