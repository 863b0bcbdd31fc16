/*
 * Marker quantifier kind for existential quantification in a QuantifiedExpr.
 */
package ast;

public class ExistentialQuant extends Quant {
}
