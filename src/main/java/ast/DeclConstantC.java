/*
 * Abstract base for constant-list entries, extended here by ConstantDecl.
 */
package ast;

public abstract class DeclConstantC {
}
