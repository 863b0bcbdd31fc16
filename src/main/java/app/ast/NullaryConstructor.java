/*
 * NullaryConstructor is a ConstructorDecl with a name alone and no selectors.
 */
package app.ast;

public class NullaryConstructor extends ConstructorDecl {
    public final Symbol name;

    public NullaryConstructor(Symbol name) {
        this.name = name;
    }
}
