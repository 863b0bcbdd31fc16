package f;

/** (get-unsat-core). */
public class GetUnsatCoreCommand extends Command {
}
