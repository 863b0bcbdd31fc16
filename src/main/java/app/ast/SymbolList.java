/*
 * SymbolList is an ordered, mutable list of Symbol nodes, such as sort parameters.
 */
package app.ast;

import java.util.LinkedList;

public class SymbolList extends LinkedList<Symbol> {
}
