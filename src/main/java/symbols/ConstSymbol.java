/*
 * An immutable name and sort that prints as its name; with no equals override, two symbols of the
 * same name and sort stay distinct.
 */
package symbols;

import sorts.Sort;

/**
 * A constant symbol with its sort.
 */
public class ConstSymbol {
    private final String symbol;
    private final Sort sort;

    public ConstSymbol(String symbol, Sort sort) {
        this.symbol = symbol;
        this.sort = sort;
    }

    public String symbol() {
        return this.symbol;
    }

    public Sort sort() {
        return this.sort;
    }

    @Override
    public String toString() {
        return this.symbol;
    }
}
