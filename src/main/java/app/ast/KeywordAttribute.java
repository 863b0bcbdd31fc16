/*
 * KeywordAttribute is an Attribute made of a keyword String and a value that may be present or
 * absent.
 */
package app.ast;

public class KeywordAttribute extends Attribute {
    public final String keyword;
    public final OptionalAttributeValue value;

    public KeywordAttribute(String keyword, OptionalAttributeValue value) {
        this.keyword = keyword;
        this.value = value;
    }
}
