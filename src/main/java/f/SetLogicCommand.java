/*
 * Holds the symbol naming the logic that set-logic selects.
 */
package f;

/** (set-logic logic). */
public class SetLogicCommand extends Command {
    public final Symbol logic;

    public SetLogicCommand(Symbol logic) {
        this.logic = logic;
    }
}
