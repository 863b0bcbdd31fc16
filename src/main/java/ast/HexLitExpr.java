/*
 * Expression node holding a hexadecimal number literal as its written text.
 */
package ast;

public class HexLitExpr extends Expression {
    public final NumLiteral literal;

    public HexLitExpr(NumLiteral literal) {
        this.literal = literal;
    }
}
