/*
 * Wraps the option, such as an attribute Option, given to set-option.
 */
package f;

/** (set-option option). */
public class SetOptionCommand extends Command {
    public final OptionC option;

    public SetOptionCommand(OptionC option) {
        this.option = option;
    }
}
