package f;

/** An index of an indexed identifier. */
public abstract class IndexC {
}
