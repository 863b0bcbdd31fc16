/*
 * Single shared factory that pairs a function symbol with an OperatorApplier.
 */
package encode;

import symbols.FunctionSymbol;

/**
 * Builds terms: build(op).apply(args) is op(args).
 */
public final class TermBuilder {
    public static final TermBuilder MODULE$ = new TermBuilder();

    private TermBuilder() {
    }

    public OperatorApplier build(FunctionSymbol op) {
        return new OperatorApplier(op);
    }
}
