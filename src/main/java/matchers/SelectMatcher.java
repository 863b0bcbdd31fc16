/*
 * Recognizes the select operator by checking for a FunctionSymbol named exactly "select". Any
 * other object, including null, gives false.
 */
package matchers;

import symbols.FunctionSymbol;

/**
 * Tells the array read select(a, i1, .., in), whose value has the array's value sort.
 */
public final class SelectMatcher {
    public static final SelectMatcher MODULE$ = new SelectMatcher();

    private SelectMatcher() {
    }

    public boolean matches(Object op) {
        return op instanceof FunctionSymbol && "select".equals(((FunctionSymbol) op).name());
    }
}
