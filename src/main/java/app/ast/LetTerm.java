/*
 * LetTerm is a Term node that holds an ordered list of bindings and the body term.
 */
package app.ast;

public class LetTerm extends Term {
    public final BindingList bindings;
    public final Term body;

    public LetTerm(BindingList bindings, Term body) {
        this.bindings = bindings;
        this.body = body;
    }
}
