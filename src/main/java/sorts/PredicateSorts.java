/*
 * A singleton whose result depends only on the arguments, not on the predicate: one sort per
 * argument, and Int where an argument shows no sort.
 */
package sorts;

import scala.collection.Seq;
import symbols.Predicate;

/**
 * The argument sorts of a predicate of a model, from its arguments in one entry: the sorts those
 * arguments show (SortedTermPattern).
 */
public final class PredicateSorts {
    public static final PredicateSorts MODULE$ = new PredicateSorts();

    private PredicateSorts() {
    }

    public Seq argumentSorts(Predicate p, Seq args) {
        return SortedTermPattern.MODULE$.sortsOf(args);
    }
}
