/*
 * Abstract base for constant declarations, extended here by TypedConstDecl.
 */
package ast;

public abstract class DeclConstC {
}
