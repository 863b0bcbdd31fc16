package f;

/** (). */
public class EmptyCommand extends Command {
}
