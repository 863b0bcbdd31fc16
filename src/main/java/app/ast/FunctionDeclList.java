/*
 * FunctionDeclList is an ordered, mutable list of FunctionDecl nodes, the declarations of a
 * DefineFunsRecCommand.
 */
package app.ast;

import java.util.LinkedList;

public class FunctionDeclList extends LinkedList<FunctionDecl> {
}
