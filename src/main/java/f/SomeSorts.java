/*
 * Holds a declared function's argument sorts as a list in source order.
 */
package f;

/** One or more argument sorts. */
public class SomeSorts extends MESorts {
    public final ListSort sorts;

    public SomeSorts(ListSort sorts) {
        this.sorts = sorts;
    }
}
