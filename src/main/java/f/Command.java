package f;

/** An SMT-LIB command. */
public abstract class Command {
}
