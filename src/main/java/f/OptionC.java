package f;

/** The option of set-option. */
public abstract class OptionC {
}
