/*
 * Holds the text to echo as a single immutable string, set by the constructor.
 */
package f;

/** (echo text); text is the string without its quotes, escapes resolved. */
public class EchoCommand extends Command {
    public final String text;

    public EchoCommand(String text) {
        this.text = text;
    }
}
