/*
 * Delegates the whole match to ConjunctionPattern.parts with Symbols.or as the symbol to look for;
 * no check of its own happens here.
 */
package encode;

import scala.Option;

/**
 * Matches the disjunction a ∨ b (a Junction of Symbols.or), and gives (a, b).
 */
public final class DisjunctionPattern {
    public static final DisjunctionPattern MODULE$ = new DisjunctionPattern();

    private DisjunctionPattern() {
    }

    public Option unapply(Formula f) {
        return ConjunctionPattern.parts(f, Symbols.MODULE$.or());
    }
}
