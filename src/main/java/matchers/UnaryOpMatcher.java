package matchers;

import symbols.FunctionSymbol;

/**
 * Tells the array read select(a, i1, .., in), whose value has the array's value sort.
 */
public final class UnaryOpMatcher {
    public static final UnaryOpMatcher MODULE$ = new UnaryOpMatcher();

    private UnaryOpMatcher() {
    }

    public boolean matches(Object op) {
        return op instanceof FunctionSymbol && "select".equals(((FunctionSymbol) op).name());
    }
}
