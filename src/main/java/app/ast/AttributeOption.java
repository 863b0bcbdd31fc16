/*
 * AttributeOption is an Option node whose setting is given as one Attribute.
 */
package app.ast;

public class AttributeOption extends Option {
    public final Attribute attribute;

    public AttributeOption(Attribute attribute) {
        this.attribute = attribute;
    }
}
