/*
 * Recognizes the store operator by checking for a FunctionSymbol named exactly "store". Any other
 * object, including null, gives false.
 */
package matchers;

import symbols.FunctionSymbol;

/**
 * Tells the array write store(a, i1, .., in, v), whose value is an array of a's sort.
 */
public final class StoreMatcher {
    public static final StoreMatcher MODULE$ = new StoreMatcher();

    private StoreMatcher() {
    }

    public boolean matches(Object op) {
        return op instanceof FunctionSymbol && "store".equals(((FunctionSymbol) op).name());
    }
}
