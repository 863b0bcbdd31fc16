/*
 * A sort with no arguments, given by a single identifier field.
 */
package f;

/** A sort named by an identifier. */
public class IdentSort extends Sort {
    public final Identifier name;

    public IdentSort(Identifier name) {
        this.name = name;
    }
}
