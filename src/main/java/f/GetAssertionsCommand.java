package f;

/** (get-assertions). */
public class GetAssertionsCommand extends Command {
}
