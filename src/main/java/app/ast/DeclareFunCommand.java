/*
 * DeclareFunCommand is a Command node that declares a function symbol by the sorts of its
 * arguments, in order, and by its result sort.
 */
package app.ast;

public class DeclareFunCommand extends Command {
    public final Symbol symbol;
    public final SortList argumentSorts;
    public final Sort resultSort;

    public DeclareFunCommand(Symbol symbol, SortList argumentSorts, Sort resultSort) {
        this.symbol = symbol;
        this.argumentSorts = argumentSorts;
        this.resultSort = resultSort;
    }
}
