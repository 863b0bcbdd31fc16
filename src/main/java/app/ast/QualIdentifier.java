/*
 * QualIdentifier is the abstract base of qualified identifiers: plain, or carrying a sort
 * (AsQualIdentifier).
 */
package app.ast;

public abstract class QualIdentifier {
}
