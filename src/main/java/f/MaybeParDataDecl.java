package f;

/** A datatype declaration, possibly with par. */
public abstract class MaybeParDataDecl {
}
