/*
 * Formal-argument node wrapping a FormalArgsC, the alternative to NoFormalArgs.
 */
package ast;

public class WithFormalArgs extends OptFormalArgs {
    public final FormalArgsC args;

    public WithFormalArgs(FormalArgsC args) {
        this.args = args;
    }
}
