/*
 * SimpleDatatypeDecl is a DatatypeDecl with constructor declarations only; ParametricDatatypeDecl
 * adds parameters.
 */
package app.ast;

public class SimpleDatatypeDecl extends DatatypeDecl {
    public final ConstructorDeclList constructors;

    public SimpleDatatypeDecl(ConstructorDeclList constructors) {
        this.constructors = constructors;
    }
}
