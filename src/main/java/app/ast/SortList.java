/*
 * SortList is an ordered, mutable list of Sort nodes, such as argument sorts.
 */
package app.ast;

import java.util.LinkedList;

public class SortList extends LinkedList<Sort> {
}
