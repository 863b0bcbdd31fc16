/*
 * Abstract base for constructor declarations, extended here by CtorDecl.
 */
package ast;

public abstract class DeclCtorC {
}
