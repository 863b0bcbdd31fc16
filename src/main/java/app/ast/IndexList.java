/*
 * IndexList is an ordered, mutable list of Index nodes, the indices of an IndexedIdentifier.
 */
package app.ast;

import java.util.LinkedList;

public class IndexList extends LinkedList<Index> {
}
