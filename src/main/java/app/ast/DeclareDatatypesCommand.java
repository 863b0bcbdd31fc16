/*
 * DeclareDatatypesCommand is a Command node that carries a list of sort declarations and a list of
 * datatype declarations, each kept in its given order.
 */
package app.ast;

public class DeclareDatatypesCommand extends Command {
    public final SortDeclList sortDecls;
    public final DatatypeDeclList datatypeDecls;

    public DeclareDatatypesCommand(SortDeclList sortDecls, DatatypeDeclList datatypeDecls) {
        this.sortDecls = sortDecls;
        this.datatypeDecls = datatypeDecls;
    }
}
