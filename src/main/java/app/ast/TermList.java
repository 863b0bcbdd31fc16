/*
 * TermList is an ordered, mutable list of Term nodes, such as function arguments.
 */
package app.ast;

import java.util.LinkedList;

public class TermList extends LinkedList<Term> {
}
