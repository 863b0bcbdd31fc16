/*
 * Declares several datatypes at once, keeping the list of declared sorts and the list of their
 * declarations as given.
 */
package f;

/** (declare-datatypes (sorts) (declarations)). */
public class DataDeclsCommand extends Command {
    public final ListPolySortC sorts;
    public final ListMaybeParDataDecl declarations;

    public DataDeclsCommand(ListPolySortC sorts, ListMaybeParDataDecl declarations) {
        this.sorts = sorts;
        this.declarations = declarations;
    }
}
