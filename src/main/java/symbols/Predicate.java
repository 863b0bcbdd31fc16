/*
 * An immutable name and arity that prints as its name; apply hands whatever Seq it gets to a new
 * Atom as given, and arity is only for callers to read.
 */
package symbols;

import encode.Atom;
import scala.collection.Seq;

/**
 * A predicate symbol of a given arity. apply builds its atom over argument terms.
 */
public class Predicate {
    private final String name;
    private final int arity;

    public Predicate(String name, int arity) {
        this.name = name;
        this.arity = arity;
    }

    public String name() {
        return this.name;
    }

    public int arity() {
        return this.arity;
    }

    public Atom apply(Seq arguments) {
        // A new Atom on each call.
        return new Atom(this, arguments);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
