/*
 * EmptyCommand is a Command node with no fields; it carries nothing beyond its class.
 */
package app.ast;

public class EmptyCommand extends Command {
}
