/*
 * Defines a function with a body: its name, its sorted parameters in order, its result sort and
 * the body term, all final and set once.
 */
package f;

/** (define-fun name (parameters) resultSort body). */
public class FunctionDefCommand extends Command {
    public final Symbol name;
    public final ListESortedVarC parameters;
    public final Sort resultSort;
    public final Term body;

    public FunctionDefCommand(Symbol name, ListESortedVarC parameters, Sort resultSort, Term body) {
        this.name = name;
        this.parameters = parameters;
        this.resultSort = resultSort;
        this.body = body;
    }
}
