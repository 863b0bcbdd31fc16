/*
 * ApplicationTerm is a Term node that applies a qualified identifier, the function, to an ordered
 * list of argument terms.
 */
package app.ast;

public class ApplicationTerm extends Term {
    public final QualIdentifier function;
    public final TermList arguments;

    public ApplicationTerm(QualIdentifier function, TermList arguments) {
        this.function = function;
        this.arguments = arguments;
    }
}
