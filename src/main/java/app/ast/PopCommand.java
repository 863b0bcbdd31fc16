/*
 * PopCommand is a Command node that holds an optional numeral, given or NoNumeral, as its levels.
 */
package app.ast;

public class PopCommand extends Command {
    public final OptionalNumeral levels;

    public PopCommand(OptionalNumeral levels) {
        this.levels = levels;
    }
}
