package f;

/** A symbol, simple or quoted. */
public abstract class Symbol {
}
