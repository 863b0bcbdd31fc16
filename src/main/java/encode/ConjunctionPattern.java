/*
 * A singleton extractor for a binary conjunction, with a shared helper that gives the two sides of
 * a Junction when its symbol matches.
 */
package encode;

import scala.Enumeration;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;

/**
 * Matches the conjunction a ∧ b (a Junction of Symbols.and), and gives (a, b).
 */
public final class ConjunctionPattern {
    public static final ConjunctionPattern MODULE$ = new ConjunctionPattern();

    private ConjunctionPattern() {
    }

    public Option unapply(Formula f) {
        // Delegates to parts with the and symbol, so a Junction with any other symbol gives None.
        return parts(f, Symbols.MODULE$.and());
    }

    /** (left, right) of a junction of the symbol, else None. */
    static Option parts(Formula f, Enumeration.Value symbol) {
        // The symbol is compared with equals against the Junction's own symbol; anything that is
        // not a Junction gives None without being examined further.
        if (f instanceof Junction && symbol.equals(((Junction) f).getSymbol())) {
            return new Some(new Tuple2(((Junction) f).getLeft(), ((Junction) f).getRight()));
        }
        return None$.MODULE$;
    }
}
