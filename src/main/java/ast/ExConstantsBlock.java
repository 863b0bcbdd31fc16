/*
 * Block node pairing a constant section kind (existential, universal or null) with the constant
 * entries it declares; both fields are fixed at construction.
 */
package ast;

public class ExConstantsBlock extends Block {
    public final ExConstantsSec section;
    public final ListDeclConstantC constants;

    public ExConstantsBlock(ExConstantsSec section, ListDeclConstantC constants) {
        this.section = section;
        this.constants = constants;
    }
}
