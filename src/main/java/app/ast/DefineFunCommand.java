/*
 * DefineFunCommand is a Command node that defines a function symbol by its ordered sorted
 * parameters, its result sort and its body term.
 */
package app.ast;

public class DefineFunCommand extends Command {
    public final Symbol symbol;
    public final SortedVarList parameters;
    public final Sort resultSort;
    public final Term body;

    public DefineFunCommand(Symbol symbol, SortedVarList parameters, Sort resultSort, Term body) {
        this.symbol = symbol;
        this.parameters = parameters;
        this.resultSort = resultSort;
        this.body = body;
    }
}
