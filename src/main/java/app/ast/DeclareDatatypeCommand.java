/*
 * DeclareDatatypeCommand is a Command node that names one datatype by its symbol, with the ordered
 * list of its constructor declarations.
 */
package app.ast;

public class DeclareDatatypeCommand extends Command {
    public final Symbol symbol;
    public final ConstructorDeclList constructors;

    public DeclareDatatypeCommand(Symbol symbol, ConstructorDeclList constructors) {
        this.symbol = symbol;
        this.constructors = constructors;
    }
}
