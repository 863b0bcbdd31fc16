package encode;

/**
 * A Value that carries a number: a bit-vector sort, whose number is its width.
 */
public interface IntegerValue extends Value {
    int intValue();
}
