/*
 * SortDecl is the abstract base of sort declarations, such as SortArityDecl, in a SortDeclList.
 */
package app.ast;

public abstract class SortDecl {
}
