/*
 * Api variant that carries a ListBlock, assigned once in the constructor.
 */
package ast;

public class BlockApi extends Api {
    public final ListBlock blocks;

    public BlockApi(ListBlock blocks) {
        this.blocks = blocks;
    }
}
