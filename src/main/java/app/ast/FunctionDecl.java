/*
 * FunctionDecl is the abstract base of function declarations, such as FunctionSignature, which are
 * listed in a FunctionDeclList.
 */
package app.ast;

public abstract class FunctionDecl {
}
