/*
 * Holds a binder term: which binder applies, the variables it binds with their sorts in source
 * order, and the body term.
 */
package f;

/** (quantifier (variables) body). */
public class QuantifierTerm extends Term {
    public final Quantifier quantifier;
    public final ListSortedVariableC variables;
    public final Term body;

    public QuantifierTerm(Quantifier quantifier, ListSortedVariableC variables, Term body) {
        this.quantifier = quantifier;
        this.variables = variables;
        this.body = body;
    }
}
