/*
 * GetValueCommand is a Command node that carries an ordered list of Term nodes.
 */
package app.ast;

public class GetValueCommand extends Command {
    public final TermList terms;

    public GetValueCommand(TermList terms) {
        this.terms = terms;
    }
}
