/*
 * Keeps a numeral index as text, so its numeric value is never parsed here.
 */
package f;

/** A numeral index, as written. */
public class Index extends IndexC {
    public final String value;

    public Index(String value) {
        this.value = value;
    }
}
