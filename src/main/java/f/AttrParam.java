package f;

/** The value of an attribute, possibly none. */
public abstract class AttrParam {
}
