/*
 * GetInfoCommand is a Command node that carries one String, the flag, exactly as given.
 */
package app.ast;

public class GetInfoCommand extends Command {
    public final String flag;

    public GetInfoCommand(String flag) {
        this.flag = flag;
    }
}
