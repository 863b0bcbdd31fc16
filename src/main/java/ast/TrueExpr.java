/*
 * Expression node with no fields, standing for the literal true.
 */
package ast;

public class TrueExpr extends Expression {
}
