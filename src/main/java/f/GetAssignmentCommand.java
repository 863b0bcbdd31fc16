package f;

/** (get-assignment). */
public class GetAssignmentCommand extends Command {
}
