/*
 * Expression node with no fields, standing for the literal false.
 */
package ast;

public class FalseExpr extends Expression {
}
