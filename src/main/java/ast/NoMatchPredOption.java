/*
 * Marker predicate option; a PredDecl's option list may hold it.
 */
package ast;

public class NoMatchPredOption extends PredOption {
}
