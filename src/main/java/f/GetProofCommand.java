package f;

/** (get-proof). */
public class GetProofCommand extends Command {
}
