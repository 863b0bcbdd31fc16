/*
 * DefineFunRecCommand is a Command node with the same four fields as DefineFunCommand: symbol,
 * sorted parameters, result sort and body. Only its class sets it apart.
 */
package app.ast;

public class DefineFunRecCommand extends Command {
    public final Symbol symbol;
    public final SortedVarList parameters;
    public final Sort resultSort;
    public final Term body;

    public DefineFunRecCommand(Symbol symbol, SortedVarList parameters, Sort resultSort, Term body) {
        this.symbol = symbol;
        this.parameters = parameters;
        this.resultSort = resultSort;
        this.body = body;
    }
}
