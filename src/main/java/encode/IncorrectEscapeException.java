/*
 * Checked exception that always carries the same fixed message.
 */
package encode;

public class IncorrectEscapeException extends Exception
{
    public IncorrectEscapeException () {
        super("Incorrectly escaped string");
    }
}
