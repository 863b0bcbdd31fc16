package f;

/** A parameter with its sort. */
public abstract class ESortedVarC {
}
