/*
 * Marker relation symbol for less-or-equal, used by RelationExpr.
 */
package ast;

public class LeqRelSym extends RelSym {
}
