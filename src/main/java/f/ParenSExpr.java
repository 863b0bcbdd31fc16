/*
 * Holds the list of s-expressions written inside one pair of parentheses.
 */
package f;

/** (elements). */
public class ParenSExpr extends SExpr {
    public final ListSExpr elements;

    public ParenSExpr(ListSExpr elements) {
        this.elements = elements;
    }
}
