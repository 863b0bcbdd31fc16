/*
 * IdentifierTerm is a Term node made of a single QualIdentifier, with no arguments.
 */
package app.ast;

public class IdentifierTerm extends Term {
    public final QualIdentifier identifier;

    public IdentifierTerm(QualIdentifier identifier) {
        this.identifier = identifier;
    }
}
