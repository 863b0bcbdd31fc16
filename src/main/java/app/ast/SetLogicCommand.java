/*
 * SetLogicCommand is a Command node that carries one Symbol, the logic it names.
 */
package app.ast;

public class SetLogicCommand extends Command {
    public final Symbol logic;

    public SetLogicCommand(Symbol logic) {
        this.logic = logic;
    }
}
