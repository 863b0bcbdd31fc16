package f;

/** A literal constant. */
public abstract class SpecConstant {
}
