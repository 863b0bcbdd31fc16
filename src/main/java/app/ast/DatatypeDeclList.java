/*
 * DatatypeDeclList is an ordered, mutable list of DatatypeDecl nodes, held by
 * DeclareDatatypesCommand.
 */
package app.ast;

import java.util.LinkedList;

public class DatatypeDeclList extends LinkedList<DatatypeDecl> {
}
