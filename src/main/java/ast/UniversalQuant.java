/*
 * Marker quantifier kind for universal quantification in a QuantifiedExpr.
 */
package ast;

public class UniversalQuant extends Quant {
}
