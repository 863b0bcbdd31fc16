/*
 * Declares a constant symbol with its sort and no value; both fields are immutable.
 */
package f;

/** (declare-const name sort). */
public class ConstDeclCommand extends Command {
    public final Symbol name;
    public final Sort sort;

    public ConstDeclCommand(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
