/*
 * Holds the qualified identifier naming a term that takes no arguments.
 */
package f;

/** A constant or variable, named by a qualified identifier. */
public class NullaryTerm extends Term {
    public final SymbolRef function;

    public NullaryTerm(SymbolRef function) {
        this.function = function;
    }
}
