/*
 * Predicate-declaration node holding an option list, a name, optional formal arguments and an
 * optional body; NoFormalArgs and NoBody mark the cases where these are absent.
 */
package ast;

public class PredDecl extends DeclPredC {
    public final ListPredOption options;
    public final String name;
    public final OptFormalArgs args;
    public final OptBody body;

    public PredDecl(ListPredOption options, String name, OptFormalArgs args, OptBody body) {
        this.options = options;
        this.name = name;
        this.args = args;
        this.body = body;
    }
}
