/*
 * GetUnsatCoreCommand is a Command node with no fields; its class alone identifies the command.
 */
package app.ast;

public class GetUnsatCoreCommand extends Command {
}
