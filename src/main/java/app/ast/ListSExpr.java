/*
 * ListSExpr is an SExpr node that holds an ordered list of nested SExpr nodes.
 */
package app.ast;

public class ListSExpr extends SExpr {
    public final SExprList elements;

    public ListSExpr(SExprList elements) {
        this.elements = elements;
    }
}
