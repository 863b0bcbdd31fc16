/*
 * Immutable expression node holding a name and its number literal.
 */
package ast;

public class ConstLeaf extends Expression {
    public final String name;
    public final NumLiteral literal;

    public ConstLeaf(String name, NumLiteral literal) {
        this.name = name;
        this.literal = literal;
    }
}
