/*
 * Holds the one term that a simplify command asks to simplify.
 */
package f;

/** (simplify term). */
public class SimplifyCommand extends Command {
    public final Term term;

    public SimplifyCommand(Term term) {
        this.term = term;
    }
}
