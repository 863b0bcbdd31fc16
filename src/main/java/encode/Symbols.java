package encode;

import scala.Enumeration;

/**
 * The junctions of two formulas (Application's symbol): primary is and, secondary is or.
 */
public final class Symbols extends Enumeration {
    public static final Symbols MODULE$ = new Symbols();

    private final Enumeration.Value primary = this.Value("and");
    private final Enumeration.Value secondary = this.Value("or");

    private Symbols() {
    }

    public Enumeration.Value primary() {
        return this.primary;
    }

    public Enumeration.Value secondary() {
        return this.secondary;
    }
}
