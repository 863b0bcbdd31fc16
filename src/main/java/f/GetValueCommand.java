/*
 * Holds the terms whose values are requested, kept in order.
 */
package f;

/** (get-value (terms)). */
public class GetValueCommand extends Command {
    public final ListTerm terms;

    public GetValueCommand(ListTerm terms) {
        this.terms = terms;
    }
}
