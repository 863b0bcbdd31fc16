/*
 * Marker relation symbol for not-equal, used by RelationExpr.
 */
package ast;

public class NotEqRelSym extends RelSym {
}
