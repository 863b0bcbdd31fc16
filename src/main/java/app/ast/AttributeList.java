/*
 * AttributeList is an ordered, mutable list of Attribute nodes, as held by AnnotatedTerm.
 */
package app.ast;

import java.util.LinkedList;

public class AttributeList extends LinkedList<Attribute> {
}
