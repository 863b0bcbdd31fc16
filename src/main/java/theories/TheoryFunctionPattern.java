/*
 * An extractor that takes any object and gives Some of that object when it is a bit-vector
 * operator or matches select or store, and None otherwise.
 */
package theories;

import encode.Operators;
import matchers.SelectMatcher;
import matchers.StoreMatcher;
import scala.None$;
import scala.Option;
import scala.Some;

/**
 * Matches the functions that a theory interprets: the bit-vector operators (encode.Operators) and
 * the array functions select and store. An uninterpreted function does not match.
 */
public final class TheoryFunctionPattern {
    public static final TheoryFunctionPattern MODULE$ = new TheoryFunctionPattern();

    private TheoryFunctionPattern() {
    }

    public Option unapply(Object f) {
        // The tests short-circuit in order, so the matchers run only when the operator test fails.
        boolean theory = Operators.MODULE$.isOperator(f) || SelectMatcher.MODULE$.matches(f) || StoreMatcher.MODULE$.matches(f);
        return theory ? new Some(f) : None$.MODULE$;
    }
}
