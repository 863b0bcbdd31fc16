/*
 * Constructor-declaration node holding a name and its optional formal arguments.
 */
package ast;

public class CtorDecl extends DeclCtorC {
    public final String name;
    public final OptFormalArgs args;

    public CtorDecl(String name, OptFormalArgs args) {
        this.name = name;
        this.args = args;
    }
}
