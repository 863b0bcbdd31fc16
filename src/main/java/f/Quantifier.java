package f;

/** A binder: forall, exists or _eps. */
public abstract class Quantifier {
}
