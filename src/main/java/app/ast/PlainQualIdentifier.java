/*
 * PlainQualIdentifier is a QualIdentifier that holds an identifier alone, with no sort attached.
 */
package app.ast;

public class PlainQualIdentifier extends QualIdentifier {
    public final Identifier identifier;

    public PlainQualIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }
}
