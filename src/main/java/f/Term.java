package f;

/** A term. */
public abstract class Term {
}
