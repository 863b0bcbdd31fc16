/*
 * Block node holding the list of sort declarations it groups.
 */
package ast;

public class SortsBlock extends Block {
    public final ListDeclSortC sorts;

    public SortsBlock(ListDeclSortC sorts) {
        this.sorts = sorts;
    }
}
