package f;

/** A qualified identifier. */
public abstract class SymbolRef {
}
