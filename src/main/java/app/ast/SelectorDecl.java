/*
 * SelectorDecl is the abstract base of selector declarations, such as Selector, in a constructor's
 * list.
 */
package app.ast;

public abstract class SelectorDecl {
}
