/*
 * Keeps the push command's level count as source text, not an integer.
 */
package f;

/** (push levels). */
public class PushCommand extends Command {
    public final String levels;

    public PushCommand(String levels) {
        this.levels = levels;
    }
}
