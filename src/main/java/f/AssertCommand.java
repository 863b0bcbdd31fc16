/*
 * Holds the single term that an assert command states, set once.
 */
package f;

/** (assert term). */
public class AssertCommand extends Command {
    public final Term term;

    public AssertCommand(Term term) {
        this.term = term;
    }
}
