/*
 * Holds the s-expression given as an attribute's value, unlike NoAttrParam.
 */
package f;

/** An attribute value. */
public class SomeAttrParam extends AttrParam {
    public final SExpr value;

    public SomeAttrParam(SExpr value) {
        this.value = value;
    }
}
