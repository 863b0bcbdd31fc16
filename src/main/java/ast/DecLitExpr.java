/*
 * Expression node holding a decimal number literal as its written text.
 */
package ast;

public class DecLitExpr extends Expression {
    public final NumLiteral literal;

    public DecLitExpr(NumLiteral literal) {
        this.literal = literal;
    }
}
