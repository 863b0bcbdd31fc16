package f;

/** An attribute. */
public abstract class Annotation {
}
