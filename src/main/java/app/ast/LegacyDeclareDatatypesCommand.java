/*
 * LegacyDeclareDatatypesCommand is a Command node that holds one list of parameter symbols for the
 * whole command, followed by an ordered list of datatypes.
 */
package app.ast;

public class LegacyDeclareDatatypesCommand extends Command {
    public final SymbolList parameters;
    public final LegacyDatatypeList datatypes;

    public LegacyDeclareDatatypesCommand(SymbolList parameters, LegacyDatatypeList datatypes) {
        this.parameters = parameters;
        this.datatypes = datatypes;
    }
}
