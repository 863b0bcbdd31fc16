/*
 * DefineFunsRecCommand is a Command node that holds a list of function declarations and a list of
 * body terms, each in its given order.
 */
package app.ast;

public class DefineFunsRecCommand extends Command {
    public final FunctionDeclList declarations;
    public final TermList bodies;

    public DefineFunsRecCommand(FunctionDeclList declarations, TermList bodies) {
        this.declarations = declarations;
        this.bodies = bodies;
    }
}
