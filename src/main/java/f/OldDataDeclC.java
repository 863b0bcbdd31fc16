package f;

/** A named datatype declaration of the older declare-datatypes form. */
public abstract class OldDataDeclC {
}
