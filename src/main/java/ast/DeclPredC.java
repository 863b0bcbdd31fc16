/*
 * Abstract base for predicate declarations, extended here by PredDecl.
 */
package ast;

public abstract class DeclPredC {
}
