/*
 * Pairs an attribute keyword with its value; both fields are final and set by the constructor.
 */
package f;

/** keyword value; the keyword keeps its colon, as in :named. */
public class AttrAnnotation extends Annotation {
    public final String keyword;
    public final AttrParam value;

    public AttrAnnotation(String keyword, AttrParam value) {
        this.keyword = keyword;
        this.value = value;
    }
}
