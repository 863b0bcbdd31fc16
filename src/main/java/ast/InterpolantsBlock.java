/*
 * Block node holding the list of interpolant-block contents.
 */
package ast;

public class InterpolantsBlock extends Block {
    public final ListInterpBlockC interpolants;

    public InterpolantsBlock(ListInterpBlockC interpolants) {
        this.interpolants = interpolants;
    }
}
