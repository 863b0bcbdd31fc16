/*
 * Wraps the annotation that a set-info command carries as its information.
 */
package f;

/** (set-info info). */
public class SetInfoCommand extends Command {
    public final Annotation info;

    public SetInfoCommand(Annotation info) {
        this.info = info;
    }
}
