/*
 * IgnoreCommand is a Command node that carries one term, stored in the field ignored.
 */
package app.ast;

public class IgnoreCommand extends Command {
    public final Term ignored;

    public IgnoreCommand(Term ignored) {
        this.ignored = ignored;
    }
}
