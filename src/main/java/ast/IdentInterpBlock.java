/*
 * Interpolant-block node holding a list of plain identifier names.
 */
package ast;

public class IdentInterpBlock extends InterpBlockC {
    public final ListIdent names;

    public IdentInterpBlock(ListIdent names) {
        this.names = names;
    }
}
