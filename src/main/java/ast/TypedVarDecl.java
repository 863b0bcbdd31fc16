/*
 * Variable-declaration node that gives exactly one name together with its type.
 */
package ast;

public class TypedVarDecl extends DeclSingleVarC {
    public final Type type;
    public final String name;

    public TypedVarDecl(Type type, String name) {
        this.type = type;
        this.name = name;
    }
}
