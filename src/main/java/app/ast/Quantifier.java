/*
 * Quantifier is the abstract base of the quantifier kinds a QuantifiedTerm can hold, such as
 * ForallQuantifier.
 */
package app.ast;

public abstract class Quantifier {
}
