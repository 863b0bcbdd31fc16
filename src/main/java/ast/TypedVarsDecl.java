/*
 * Variable-declaration node that declares several names sharing one type.
 */
package ast;

public class TypedVarsDecl extends DeclVarC {
    public final Type type;
    public final ListIdent names;

    public TypedVarsDecl(Type type, ListIdent names) {
        this.type = type;
        this.names = names;
    }
}
