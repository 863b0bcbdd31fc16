/*
 * EchoCommand is a Command node that carries one String, its text, exactly as given.
 */
package app.ast;

public class EchoCommand extends Command {
    public final String text;

    public EchoCommand(String text) {
        this.text = text;
    }
}
