/*
 * DefineSortCommand is a Command node that defines the sort symbol with a list of parameter
 * symbols and the sort it stands for.
 */
package app.ast;

public class DefineSortCommand extends Command {
    public final Symbol symbol;
    public final SymbolList parameters;
    public final Sort sort;

    public DefineSortCommand(Symbol symbol, SymbolList parameters, Sort sort) {
        this.symbol = symbol;
        this.parameters = parameters;
        this.sort = sort;
    }
}
