/*
 * GetInterpolantsCommand is a Command node that carries an ordered list of SExpr nodes as its
 * terms.
 */
package app.ast;

public class GetInterpolantsCommand extends Command {
    public final SExprList terms;

    public GetInterpolantsCommand(SExprList terms) {
        this.terms = terms;
    }
}
