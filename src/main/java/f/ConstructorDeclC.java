package f;

/** A datatype constructor declaration. */
public abstract class ConstructorDeclC {
}
