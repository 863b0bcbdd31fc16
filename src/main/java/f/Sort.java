package f;

/** A sort. */
public abstract class Sort {
}
