/*
 * Formal-argument node holding the list of argument types in order.
 */
package ast;

public class FormalArgList extends FormalArgsC {
    public final ListArgTypeC args;

    public FormalArgList(ListArgTypeC args) {
        this.args = args;
    }
}
