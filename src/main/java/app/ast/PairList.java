/*
 * PairList is an ordered, mutable list of Pair nodes.
 */
package app.ast;

import java.util.LinkedList;

public class PairList extends LinkedList<Pair> {
}
