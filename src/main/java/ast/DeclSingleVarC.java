/*
 * Abstract base for single-variable declarations, extended here by TypedVarDecl.
 */
package ast;

public abstract class DeclSingleVarC {
}
