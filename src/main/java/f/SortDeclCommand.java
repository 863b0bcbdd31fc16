/*
 * Declares a sort by name and arity, the arity kept as numeral text.
 */
package f;

/** (declare-sort name arity). */
public class SortDeclCommand extends Command {
    public final Symbol name;
    public final String arity;

    public SortDeclCommand(Symbol name, String arity) {
        this.name = name;
        this.arity = arity;
    }
}
