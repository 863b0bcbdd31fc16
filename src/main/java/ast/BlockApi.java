package ast;

public class BlockApi extends NaryNode {
    public final ListBlock blocks;

    public BlockApi(ListBlock blocks) {
        this.blocks = blocks;
    }
}
