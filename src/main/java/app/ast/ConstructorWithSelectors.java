/*
 * ConstructorWithSelectors is a ConstructorDecl with a name and an ordered list of selector
 * declarations; NullaryConstructor has none.
 */
package app.ast;

public class ConstructorWithSelectors extends ConstructorDecl {
    public final Symbol name;
    public final SelectorDeclList selectors;

    public ConstructorWithSelectors(Symbol name, SelectorDeclList selectors) {
        this.name = name;
        this.selectors = selectors;
    }
}
