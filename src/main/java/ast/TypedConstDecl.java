/*
 * Constant-declaration node that declares one or more names sharing one type.
 */
package ast;

public class TypedConstDecl extends DeclConstC {
    public final Type type;
    public final ListIdent names;

    public TypedConstDecl(Type type, ListIdent names) {
        this.type = type;
        this.names = names;
    }
}
