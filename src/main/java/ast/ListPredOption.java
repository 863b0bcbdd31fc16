/*
 * Named LinkedList of predicate options, held by PredDecl.
 */
package ast;

import java.util.LinkedList;

public class ListPredOption extends LinkedList<PredOption> {
}
