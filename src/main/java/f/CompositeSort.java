/*
 * A sort built by applying a sort identifier to a list of argument sorts, kept in order.
 */
package f;

/** (name arguments), as in (Array Int Int). */
public class CompositeSort extends Sort {
    public final Identifier name;
    public final ListSort arguments;

    public CompositeSort(Identifier name, ListSort arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
