package theories;

import encode.Operators;
import matchers.BinaryOpMatcher;
import matchers.UnaryOpMatcher;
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
        boolean theory = Operators.MODULE$.isOperator(f) || UnaryOpMatcher.MODULE$.matches(f) || BinaryOpMatcher.MODULE$.matches(f);
        return theory ? new Some(f) : None$.MODULE$;
    }
}
