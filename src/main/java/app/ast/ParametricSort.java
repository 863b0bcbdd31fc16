/*
 * ParametricSort is a Sort made of an identifier applied to an ordered list of argument sorts.
 */
package app.ast;

public class ParametricSort extends Sort {
    public final Identifier identifier;
    public final SortList arguments;

    public ParametricSort(Identifier identifier, SortList arguments) {
        this.identifier = identifier;
        this.arguments = arguments;
    }
}
