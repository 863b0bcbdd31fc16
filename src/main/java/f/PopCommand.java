/*
 * Keeps the pop command's level count as source text, not an integer.
 */
package f;

/** (pop levels). */
public class PopCommand extends Command {
    public final String levels;

    public PopCommand(String levels) {
        this.levels = levels;
    }
}
