/*
 * Marker relation symbol for equality, used as a RelationExpr's relation.
 */
package ast;

public class EqRelSym extends RelSym {
}
