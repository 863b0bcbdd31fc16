/*
 * AssertCommand is a Command node that holds exactly one term, the term it asserts.
 */
package app.ast;

public class AssertCommand extends Command {
    public final Term term;

    public AssertCommand(Term term) {
        this.term = term;
    }
}
