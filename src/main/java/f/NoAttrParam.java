package f;

/** No attribute value. */
public class NoAttrParam extends AttrParam {
}
