/*
 * Scala Enumeration holding the two junction operators. Each value's printed name is the SMT-LIB
 * keyword.
 */
package encode;

import scala.Enumeration;

/**
 * The junctions of two formulas (Junction's symbol): and, or.
 */
public final class Symbols extends Enumeration {
    public static final Symbols MODULE$ = new Symbols();

    /**
     * Enumeration assigns ids in declaration order starting at 0, so and gets id 0 and or gets id
     * 1. Reordering these lines changes the ids.
     */
    private final Enumeration.Value and = this.Value("and");
    private final Enumeration.Value or = this.Value("or");

    private Symbols() {
    }

    public Enumeration.Value and() {
        return this.and;
    }

    public Enumeration.Value or() {
        return this.or;
    }
}
