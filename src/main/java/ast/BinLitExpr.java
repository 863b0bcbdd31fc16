/*
 * Expression node that wraps one NumLiteral in a final field.
 */
package ast;

public class BinLitExpr extends Expression {
    public final NumLiteral literal;

    public BinLitExpr(NumLiteral literal) {
        this.literal = literal;
    }
}
