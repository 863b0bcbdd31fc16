/*
 * Holds a script's commands as one list, in the order given.
 */
package f;

/** The commands of a script, in order.. */
public class Script extends ScriptC {
    public final ListCommand commands;

    public Script(ListCommand commands) {
        this.commands = commands;
    }
}
