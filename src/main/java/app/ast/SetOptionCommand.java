/*
 * SetOptionCommand is a Command node that carries exactly one Option node.
 */
package app.ast;

public class SetOptionCommand extends Command {
    public final Option option;

    public SetOptionCommand(Option option) {
        this.option = option;
    }
}
