/*
 * Gets an atom's argument sorts by running its type's valueRule, the unchecked typing, over the
 * atom's arguments.
 */
package app.types;

import app.expr.UniExpr;
import scala.collection.Seq;

/**
 * The sorts of an atom's arguments, as its predicate's typing gives them.
 */
public final class Eval {
    public static final Eval MODULE$ = new Eval();

    private Eval() {
    }

    public Seq of(UniExpr atom) {
        return atom.type().valueRule(atom.args());
    }
}
