/*
 * AnnotatedTerm is a Term node that wraps another term together with its list of attributes.
 */
package app.ast;

public class AnnotatedTerm extends Term {
    public final Term term;
    public final AttributeList attributes;

    public AnnotatedTerm(Term term, AttributeList attributes) {
        this.term = term;
        this.attributes = attributes;
    }
}
