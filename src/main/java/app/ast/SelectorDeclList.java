/*
 * SelectorDeclList is an ordered, mutable list of SelectorDecl nodes, the selectors of a
 * constructor.
 */
package app.ast;

import java.util.LinkedList;

public class SelectorDeclList extends LinkedList<SelectorDecl> {
}
