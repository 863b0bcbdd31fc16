package f;

/** (get-model). */
public class GetModelCommand extends Command {
}
