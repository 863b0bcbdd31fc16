/*
 * Holds the keyword whose information is requested, as a single string.
 */
package f;

/** (get-info keyword). */
public class GetInfoCommand extends Command {
    public final String keyword;

    public GetInfoCommand(String keyword) {
        this.keyword = keyword;
    }
}
