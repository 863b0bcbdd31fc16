/*
 * NamedDatatype is a LegacyDatatype made of a name symbol and the ordered list of its constructor
 * declarations.
 */
package app.ast;

public class NamedDatatype extends LegacyDatatype {
    public final Symbol name;
    public final ConstructorDeclList constructors;

    public NamedDatatype(Symbol name, ConstructorDeclList constructors) {
        this.name = name;
        this.constructors = constructors;
    }
}
