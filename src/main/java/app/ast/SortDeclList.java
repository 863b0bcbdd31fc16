/*
 * SortDeclList is an ordered, mutable list of SortDecl nodes, held by DeclareDatatypesCommand.
 */
package app.ast;

import java.util.LinkedList;

public class SortDeclList extends LinkedList<SortDecl> {
}
