/*
 * GetOptionCommand is a Command node that carries one String, the keyword, exactly as given.
 */
package app.ast;

public class GetOptionCommand extends Command {
    public final String keyword;

    public GetOptionCommand(String keyword) {
        this.keyword = keyword;
    }
}
