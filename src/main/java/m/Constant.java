/*
 * Makes a named constant visible to set-based bookkeeping: constants returns a one-element set
 * holding this object, so formula and certificate code that gathers constants finds it, while its
 * variable set is always empty.
 */
package m;

import monomial.Degree;

import scala.Predef$;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * A named constant: a term that stands for one integer constant. A constant is equal only to
 * itself, whatever its name.
 */
public final class Constant extends Degree {
    private final String name;

    public Constant(String name) {
        this.name = name;
    }

    @Override
    public Set constants() {
        return (Set) Set$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{this}));
    }

    @Override
    public Set variables() {
        return Set$.MODULE$.empty();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
