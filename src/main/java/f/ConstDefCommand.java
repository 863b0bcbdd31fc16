/*
 * Defines a constant by its name, sort and body term; all three are stored as given and never
 * changed.
 */
package f;

/** (define-const name sort body). */
public class ConstDefCommand extends Command {
    public final Symbol name;
    public final Sort sort;
    public final Term body;

    public ConstDefCommand(Symbol name, Sort sort, Term body) {
        this.name = name;
        this.sort = sort;
        this.body = body;
    }
}
