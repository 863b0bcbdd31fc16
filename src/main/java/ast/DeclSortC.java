/*
 * Abstract base for sort declarations, extended here by PlainSortDecl.
 */
package ast;

public abstract class DeclSortC {
}
