/*
 * AsQualIdentifier is a QualIdentifier that pairs an identifier with an explicit sort;
 * PlainQualIdentifier holds the identifier alone.
 */
package app.ast;

public class AsQualIdentifier extends QualIdentifier {
    public final Identifier identifier;
    public final Sort sort;

    public AsQualIdentifier(Identifier identifier, Sort sort) {
        this.identifier = identifier;
        this.sort = sort;
    }
}
