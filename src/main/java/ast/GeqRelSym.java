/*
 * Marker relation symbol for greater-or-equal, used by RelationExpr.
 */
package ast;

public class GeqRelSym extends RelSym {
}
