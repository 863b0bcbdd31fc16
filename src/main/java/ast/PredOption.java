/*
 * Abstract base for predicate options, which a ListPredOption holds.
 */
package ast;

public abstract class PredOption {
}
