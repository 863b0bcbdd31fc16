package f;

/** (reset). */
public class ResetCommand extends Command {
}
