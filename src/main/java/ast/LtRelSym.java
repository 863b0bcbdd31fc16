/*
 * Marker relation symbol for less-than, used by RelationExpr.
 */
package ast;

public class LtRelSym extends RelSym {
}
