package f;

/** (check-sat). */
public class CheckSatCommand extends Command {
}
