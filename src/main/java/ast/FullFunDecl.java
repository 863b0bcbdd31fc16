/*
 * Function-declaration node holding its options, result type, name, formal arguments and body,
 * where the body is either an ExprBody or a NoBody; every field is final and set once by the
 * constructor.
 */
package ast;

public class FullFunDecl extends DeclFunC {
    public final ListFunOption options;
    public final Type resultType;
    public final String name;
    public final FormalArgsC args;
    public final OptBody body;

    public FullFunDecl(ListFunOption options, Type resultType, String name, FormalArgsC args, OptBody body) {
        this.options = options;
        this.resultType = resultType;
        this.name = name;
        this.args = args;
        this.body = body;
    }
}
