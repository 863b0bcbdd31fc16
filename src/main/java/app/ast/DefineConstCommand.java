/*
 * DefineConstCommand is a Command node that defines a symbol of the given sort as the term value.
 */
package app.ast;

public class DefineConstCommand extends Command {
    public final Symbol symbol;
    public final Sort sort;
    public final Term value;

    public DefineConstCommand(Symbol symbol, Sort sort, Term value) {
        this.symbol = symbol;
        this.sort = sort;
        this.value = value;
    }
}
