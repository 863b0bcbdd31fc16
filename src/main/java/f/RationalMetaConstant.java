package f;

/** DECIMAL. */
public class RationalMetaConstant extends MetaConstant {
}
