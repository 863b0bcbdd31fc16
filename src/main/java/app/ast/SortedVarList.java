/*
 * SortedVarList is an ordered, mutable list of SortedVar nodes, such as parameters or quantified
 * variables.
 */
package app.ast;

import java.util.LinkedList;

public class SortedVarList extends LinkedList<SortedVar> {
}
