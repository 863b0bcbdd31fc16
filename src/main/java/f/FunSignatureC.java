package f;

/** A function signature of define-funs-rec. */
public abstract class FunSignatureC {
}
