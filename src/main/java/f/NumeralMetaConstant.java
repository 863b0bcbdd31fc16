package f;

/** NUMERAL. */
public class NumeralMetaConstant extends MetaConstant {
}
