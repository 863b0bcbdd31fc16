/*
 * Abstract base for typed function symbols. It passes the name, arity and partial and relational
 * flags unchanged to FunctionSymbol, and each subclass supplies its predicate for getCallType and
 * both sort derivations over a sequence of argument trees.
 */
package app.types;

import scala.Tuple2;
import scala.collection.Seq;
import symbols.FunctionSymbol;

/**
 * A function symbol of the modular-integer theory with its typing: for arguments that are linear
 * combinations (expr.build.Tree), the argument sorts and the result sort (deriveType), or the
 * result sort alone (deriveValue). An application f(args) = r is the atom p(args, r) of its predicate p
 * (getCallType).
 */
public abstract class TypeRule extends FunctionSymbol {
    protected TypeRule(String name, int arity, boolean partial, boolean relational) {
        super(name, arity, partial, relational);
    }

    public abstract Signature getCallType();

    public abstract Tuple2 deriveType(Seq args);

    public abstract Term deriveValue(Seq args);
}
