/*
 * Holds the partitions of an interpolant query as a list of S-expressions, in order.
 */
package f;

/** (get-interpolants partitions). */
public class GetInterpolantsCommand extends Command {
    public final ListSExpr partitions;

    public GetInterpolantsCommand(ListSExpr partitions) {
        this.partitions = partitions;
    }
}
