/*
 * Applies a function reference, either plain or cast, to a list of argument terms kept in order.
 */
package f;

/** (function arguments). */
public class FunctionTerm extends Term {
    public final SymbolRef function;
    public final ListTerm arguments;

    public FunctionTerm(SymbolRef function, ListTerm arguments) {
        this.function = function;
        this.arguments = arguments;
    }
}
