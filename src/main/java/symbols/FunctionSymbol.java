/*
 * An immutable name and arity that prints as its name. With no equals override, symbols compare by
 * identity, so matching an operator, as SortOf does, needs the very same instance.
 */
package symbols;

/**
 * A function symbol of a given arity. The two flags are the options that the input language's
 * function declarations carry (partial, relational); no part reads them yet.
 */
public class FunctionSymbol {
    private final String name;
    private final int arity;

    public FunctionSymbol(String name, int arity, boolean partial, boolean relational) {
        this.name = name;
        this.arity = arity;
    }

    public String name() {
        return this.name;
    }

    public int arity() {
        return this.arity;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
