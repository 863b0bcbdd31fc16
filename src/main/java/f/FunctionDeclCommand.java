/*
 * Declares a function by its name, argument sorts and result sort, with no body; the argument
 * sorts are held as an MESorts.
 */
package f;

/** (declare-fun name (argumentSorts) resultSort). */
public class FunctionDeclCommand extends Command {
    public final Symbol name;
    public final MESorts argumentSorts;
    public final Sort resultSort;

    public FunctionDeclCommand(Symbol name, MESorts argumentSorts, Sort resultSort) {
        this.name = name;
        this.argumentSorts = argumentSorts;
        this.resultSort = resultSort;
    }
}
