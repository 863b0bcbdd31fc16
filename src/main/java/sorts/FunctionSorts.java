/*
 * A singleton that maps a function and its argument terms to a (argument sorts, result sort)
 * tuple; the result depends on the argument terms alone.
 */
package sorts;

import encode.IntegerSort;
import scala.Tuple2;
import scala.collection.Seq;
import symbols.FunctionSymbol;

/**
 * The signature of a function of a model, from its arguments in one entry: (the argument sorts,
 * the result sort). The argument sorts are those the arguments show (SortedTermPattern); the
 * solver's functions are integer-valued, so the result sort is Int.
 */
public final class FunctionSorts {
    public static final FunctionSorts MODULE$ = new FunctionSorts();

    private FunctionSorts() {
    }

    public Tuple2 signature(FunctionSymbol f, Seq args) {
        // Example: arguments (x, 5), with x a symbol of Bool sort, give ((Bool, Int), Int).
        return new Tuple2(SortedTermPattern.MODULE$.sortsOf(args), IntegerSort.MODULE$);
    }
}
