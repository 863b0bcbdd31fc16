/*
 * Term is the abstract base of term nodes: constants, identifiers, applications, let terms,
 * quantified terms and annotated terms.
 */
package app.ast;

public abstract class Term {
}
