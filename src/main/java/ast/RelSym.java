/*
 * Abstract base for the relation symbols that a RelationExpr compares with.
 */
package ast;

public abstract class RelSym {
}
