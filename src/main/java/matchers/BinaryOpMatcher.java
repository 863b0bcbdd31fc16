package matchers;

import symbols.FunctionSymbol;

/**
 * Tells the array write store(a, i1, .., in, v), whose value is an array of a's sort.
 */
public final class BinaryOpMatcher {
    public static final BinaryOpMatcher MODULE$ = new BinaryOpMatcher();

    private BinaryOpMatcher() {
    }

    public boolean matches(Object op) {
        return op instanceof FunctionSymbol && "store".equals(((FunctionSymbol) op).name());
    }
}
