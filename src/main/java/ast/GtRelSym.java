/*
 * Marker relation symbol for greater-than, used by RelationExpr.
 */
package ast;

public class GtRelSym extends RelSym {
}
