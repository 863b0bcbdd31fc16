/*
 * Block node holding the list of constant entries it declares.
 */
package ast;

public class ConstantsBlock extends Block {
    public final ListDeclConstantC constants;

    public ConstantsBlock(ListDeclConstantC constants) {
        this.constants = constants;
    }
}
