package f;

/** A meta constant of a theory declaration. */
public abstract class MetaConstant {
}
