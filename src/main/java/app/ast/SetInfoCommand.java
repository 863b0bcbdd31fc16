/*
 * SetInfoCommand is a Command node that carries exactly one Attribute.
 */
package app.ast;

public class SetInfoCommand extends Command {
    public final Attribute attribute;

    public SetInfoCommand(Attribute attribute) {
        this.attribute = attribute;
    }
}
