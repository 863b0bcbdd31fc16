/*
 * QuantifiedTerm is a Term node that binds an ordered list of sorted variables over its body,
 * under one Quantifier subclass.
 */
package app.ast;

public class QuantifiedTerm extends Term {
    public final Quantifier quantifier;
    public final SortedVarList variables;
    public final Term body;

    public QuantifiedTerm(Quantifier quantifier, SortedVarList variables, Term body) {
        this.quantifier = quantifier;
        this.variables = variables;
        this.body = body;
    }
}
