/*
 * A datatype constructor with its name and the declarations of its selectors, kept in order.
 */
package f;

/** (name selectors). */
public class ConstructorDecl extends ConstructorDeclC {
    public final Symbol name;
    public final ListSelectorDeclC selectors;

    public ConstructorDecl(Symbol name, ListSelectorDeclC selectors) {
        this.name = name;
        this.selectors = selectors;
    }
}
