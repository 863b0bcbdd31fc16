/*
 * ConstructorDecl is the abstract base of constructor declarations, either nullary or with a list
 * of selectors.
 */
package app.ast;

public abstract class ConstructorDecl {
}
