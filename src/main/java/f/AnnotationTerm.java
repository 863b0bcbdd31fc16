/*
 * Pairs a term with the attributes attached to it; both fields are final and set once.
 */
package f;

/** (! term annotations). */
public class AnnotationTerm extends Term {
    public final Term term;
    public final ListAnnotation annotations;

    public AnnotationTerm(Term term, ListAnnotation annotations) {
        this.term = term;
        this.annotations = annotations;
    }
}
