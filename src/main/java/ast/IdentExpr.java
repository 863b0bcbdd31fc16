/*
 * Expression node that refers to something by its name alone.
 */
package ast;

public class IdentExpr extends Expression {
    public final String name;

    public IdentExpr(String name) {
        this.name = name;
    }
}
