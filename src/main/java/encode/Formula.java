/*
 * Adds builders to every formula node. The plain ones always allocate a new Junction or Negation.
 * andAlso and orElse first compare each side, by structural equality, with SmtPrinter's two
 * constant formulas to skip the trivial cases.
 */
package encode;

import scala.Enumeration;

/**
 * A node whose value is true or false. implies and and build the two junctions that TermFactory's
 * guards use: this → other is written ¬this ∨ other. andAlso and orElse are and and or that drop
 * a side that does not change the result (SmtPrinter's true and false are the truth values).
 */
public abstract class Formula extends Expr {
    public Formula implies(Formula other) {
        // Example: p.implies(q) is Junction(or, Negation(p), q); there is no separate implication
        // node.
        return new Junction(Symbols.MODULE$.or(), new Negation(this), other);
    }

    public Formula and(Formula other) {
        return new Junction(Symbols.MODULE$.and(), this, other);
    }

    public Formula or(Formula other) {
        return new Junction(Symbols.MODULE$.or(), this, other);
    }

    public Formula negated() {
        return new Negation(this);
    }

    /** this ∧ other, where a true side drops out and a false side gives false. */
    public Formula andAlso(Formula other) {
        return this.join(other, SmtPrinter.MODULE$.nonZeroBoolTerm(), SmtPrinter.MODULE$.zeroBoolTerm(), Symbols.MODULE$.and());
    }

    /** this ∨ other, where a false side drops out and a true side gives true. */
    public Formula orElse(Formula other) {
        return this.join(other, SmtPrinter.MODULE$.zeroBoolTerm(), SmtPrinter.MODULE$.nonZeroBoolTerm(), Symbols.MODULE$.or());
    }

    private Formula join(Formula other, Formula neutral, Formula absorbing, Enumeration.Value symbol) {
        // For andAlso the neutral formula is true and the absorbing one is false, so false ∧ q and
        // p ∧ true both return this, the left side.
        if (this.equals(absorbing) || other.equals(neutral)) {
            return this;
        }
        // true ∧ q and p ∧ false return other; a new Junction is built only when neither side is
        // one of the constants.
        return this.equals(neutral) || other.equals(absorbing) ? other : new Junction(symbol, this, other);
    }
}
