/*
 * DeclareConstCommand is a Command node that declares one symbol with the sort it is given.
 */
package app.ast;

public class DeclareConstCommand extends Command {
    public final Symbol symbol;
    public final Sort sort;

    public DeclareConstCommand(Symbol symbol, Sort sort) {
        this.symbol = symbol;
        this.sort = sort;
    }
}
