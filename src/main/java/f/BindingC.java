package f;

/** A let binding. */
public abstract class BindingC {
}
