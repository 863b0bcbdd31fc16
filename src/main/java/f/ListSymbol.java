package f;

import java.util.LinkedList;

/** A list of Symbol, in source order. */
public class ListSymbol extends LinkedList<Symbol> {
}
