/*
 * Abstract base for variable declarations, extended here by TypedVarsDecl.
 */
package ast;

public abstract class DeclVarC {
}
