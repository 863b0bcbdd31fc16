/*
 * Named LinkedList of predicate declarations, held by PredicatesBlock.
 */
package ast;

import java.util.LinkedList;

public class ListDeclPredC extends LinkedList<DeclPredC> {
}
