/*
 * LegacyDatatypeList is an ordered, mutable list of LegacyDatatype nodes.
 */
package app.ast;

import java.util.LinkedList;

public class LegacyDatatypeList extends LinkedList<LegacyDatatype> {
}
