package f;

/** STRING. */
public class StringMetaConstant extends MetaConstant {
}
