/*
 * Command is the abstract base of command nodes; subclasses hold their operands as public final
 * fields.
 */
package app.ast;

public abstract class Command {
}
