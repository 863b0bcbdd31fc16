/*
 * DecLitExpr, HexLitExpr and ConstLeaf hold it; the text is stored here without any parsing.
 */
package ast;

/** The value of a number literal token: its text as written. */
public class NumLiteral {
    public final String text;

    public NumLiteral(String text) {
        this.text = text;
    }
}
