package f;

/** (exit). */
public class ExitCommand extends Command {
}
