/*
 * Block node holding the list of function declarations it groups.
 */
package ast;

public class FunctionsBlock extends Block {
    public final ListDeclFunC functions;

    public FunctionsBlock(ListDeclFunC functions) {
        this.functions = functions;
    }
}
