package f;

/** BINARY. */
public class BinaryMetaConstant extends MetaConstant {
}
