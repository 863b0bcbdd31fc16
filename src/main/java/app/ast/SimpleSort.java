/*
 * SimpleSort is a Sort made of one identifier and no argument sorts.
 */
package app.ast;

public class SimpleSort extends Sort {
    public final Identifier identifier;

    public SimpleSort(Identifier identifier) {
        this.identifier = identifier;
    }
}
