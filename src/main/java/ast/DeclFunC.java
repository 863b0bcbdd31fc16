/*
 * Abstract base for function declarations: FullFunDecl and ConstFunDecl extend it.
 */
package ast;

public abstract class DeclFunC {
}
