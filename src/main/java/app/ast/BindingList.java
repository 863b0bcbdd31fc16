/*
 * BindingList is an ordered, mutable list of VarBinding nodes, the bindings of a LetTerm.
 */
package app.ast;

import java.util.LinkedList;

public class BindingList extends LinkedList<VarBinding> {
}
