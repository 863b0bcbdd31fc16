/*
 * Holds the symbol naming a datatype constructor that declares no selectors.
 */
package f;

/** A constructor without selectors, written as its bare name. */
public class NullConstructorDecl extends ConstructorDeclC {
    public final Symbol name;

    public NullConstructorDecl(Symbol name) {
        this.name = name;
    }
}
