package f;

/** A sort name with its arity, in declare-datatypes. */
public abstract class PolySortC {
}
