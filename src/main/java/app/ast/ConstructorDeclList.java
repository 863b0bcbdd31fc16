/*
 * ConstructorDeclList is an ordered, mutable list of ConstructorDecl nodes, the constructors of
 * one datatype declaration.
 */
package app.ast;

import java.util.LinkedList;

public class ConstructorDeclList extends LinkedList<ConstructorDecl> {
}
