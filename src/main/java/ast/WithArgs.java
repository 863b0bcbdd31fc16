/*
 * Argument-list node, the present alternative to NoArgs.
 */
package ast;

public class WithArgs extends OptArgs {
    public final ListArgC args;

    public WithArgs(ListArgC args) {
        this.args = args;
    }
}
