/*
 * PushCommand is a Command node that holds an optional numeral, given or NoNumeral, as its levels.
 */
package app.ast;

public class PushCommand extends Command {
    public final OptionalNumeral levels;

    public PushCommand(OptionalNumeral levels) {
        this.levels = levels;
    }
}
