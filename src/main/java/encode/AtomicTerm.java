/*
 * A singleton extractor that accepts only variables, integer literals and constant terms.
 */
package encode;

import scala.None$;
import scala.Option;
import scala.Some;

/**
 * Matches a term that may be written more than once as it is, without a name for it: a variable,
 * an integer literal or a constant.
 */
public final class AtomicTerm {
    public static final AtomicTerm MODULE$ = new AtomicTerm();

    private AtomicTerm() {
    }

    public Option unapply(Term t) {
        // Returns the term itself inside Some; any other term, such as a sum or an application,
        // gives None.
        return t instanceof Variable || t instanceof IntLiteral || t instanceof SymbolTerm ? new Some(t) : None$.MODULE$;
    }
}
