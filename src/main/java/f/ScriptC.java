package f;

/** A whole SMT-LIB script. */
public abstract class ScriptC {
}
