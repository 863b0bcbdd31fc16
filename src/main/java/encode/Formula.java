package encode;

/**
 * A node whose value is true or false. implies and and build the two junctions that TermFactory's
 * guards use: this → other is written ¬this ∨ other.
 */
public abstract class Formula extends Expr {
    public Formula implies(Formula other) {
        return new Junction(Symbols.MODULE$.or(), new Negation(this), other);
    }

    public Formula and(Formula other) {
        return new Junction(Symbols.MODULE$.and(), this, other);
    }
}
