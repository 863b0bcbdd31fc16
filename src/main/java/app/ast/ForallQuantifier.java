/*
 * ForallQuantifier is a Quantifier with no fields; its class alone tells which quantifier a
 * QuantifiedTerm uses.
 */
package app.ast;

public class ForallQuantifier extends Quantifier {
}
