package f;

/** HEXADECIMAL. */
public class HexadecimalMetaConstant extends MetaConstant {
}
