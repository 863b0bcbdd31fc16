/*
 * DeclareSortCommand is a Command node that declares a sort symbol with an optional numeral,
 * either GivenNumeral or NoNumeral.
 */
package app.ast;

public class DeclareSortCommand extends Command {
    public final Symbol symbol;
    public final OptionalNumeral numeral;

    public DeclareSortCommand(Symbol symbol, OptionalNumeral numeral) {
        this.symbol = symbol;
        this.numeral = numeral;
    }
}
