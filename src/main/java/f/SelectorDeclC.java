package f;

/** A datatype selector declaration. */
public abstract class SelectorDeclC {
}
