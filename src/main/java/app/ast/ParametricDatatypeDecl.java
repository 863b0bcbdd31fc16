/*
 * ParametricDatatypeDecl is a DatatypeDecl with a list of parameter symbols and the ordered list
 * of its constructor declarations.
 */
package app.ast;

public class ParametricDatatypeDecl extends DatatypeDecl {
    public final SymbolList parameters;
    public final ConstructorDeclList constructors;

    public ParametricDatatypeDecl(SymbolList parameters, ConstructorDeclList constructors) {
        this.parameters = parameters;
        this.constructors = constructors;
    }
}
