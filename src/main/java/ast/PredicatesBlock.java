/*
 * Block node holding the list of predicate declarations it groups.
 */
package ast;

public class PredicatesBlock extends Block {
    public final ListDeclPredC predicates;

    public PredicatesBlock(ListDeclPredC predicates) {
        this.predicates = predicates;
    }
}
