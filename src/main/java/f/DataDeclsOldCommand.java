/*
 * Holds a list of shared parameter symbols and a list of datatype declarations, both stored as
 * given in final fields.
 */
package f;

/** (declare-datatypes (parameters) (declarations)), the older form. */
public class DataDeclsOldCommand extends Command {
    public final ListSymbol parameters;
    public final ListOldDataDeclC declarations;

    public DataDeclsOldCommand(ListSymbol parameters, ListOldDataDeclC declarations) {
        this.parameters = parameters;
        this.declarations = declarations;
    }
}
