/*
 * Wraps the annotation that a set-option command gives as its option.
 */
package f;

/** An option given as an attribute, :name value. */
public class Option extends OptionC {
    public final Annotation attribute;

    public Option(Annotation attribute) {
        this.attribute = attribute;
    }
}
