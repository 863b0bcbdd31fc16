/*
 * Selector is a SelectorDecl made of a selector name and its sort.
 */
package app.ast;

public class Selector extends SelectorDecl {
    public final Symbol name;
    public final Sort sort;

    public Selector(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
