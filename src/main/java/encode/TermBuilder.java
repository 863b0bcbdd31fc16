package encode;

import numbers.Coefficient;
import symbols.FunctionSymbol;

/**
 * Builds terms: build(op).apply(args) is op(args), and coefficientTerm(c) the literal c.
 */
public final class TermBuilder {
    public static final TermBuilder MODULE$ = new TermBuilder();

    private TermBuilder() {
    }

    public EntryApplier build(FunctionSymbol op) {
        return new EntryApplier(op);
    }

    public IntLiteral coefficientTerm(Coefficient c) {
        return Expressions.MODULE$.constantOf(c);
    }
}
