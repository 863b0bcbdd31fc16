/*
 * Abstract base that each typed predicate extends, passing name and arity to Predicate. Subclasses
 * supply all three rules over an argument sequence; CastType, for example, forwards each of them
 * to the shift-cast predicate.
 */
package app.types;

import app.model.Config;
import market.match.Formula;
import scala.collection.Seq;
import symbols.Predicate;

/**
 * A predicate of the modular-integer theory with its typing: the sorts (Term) of the arguments of
 * its atom, which are linear combinations (expr.build.Tree), with the checks on them (typeRule) or
 * without (valueRule), and the formula those sorts give about the arguments (evaluate).
 */
public abstract class Signature extends Predicate {
    protected Signature(String name, int arity) {
        super(name, arity);
    }

    public abstract Seq typeRule(Seq args);

    public abstract Seq valueRule(Seq args);

    public abstract Formula evaluate(Seq args, Config order);
}
