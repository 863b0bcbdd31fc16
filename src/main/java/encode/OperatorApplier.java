/*
 * Holds one FunctionSymbol and builds a new ApplyTerm of it for each argument sequence; apply adds
 * no check of its own on the arguments.
 */
package encode;

import scala.collection.Seq;
import symbols.FunctionSymbol;

/**
 * Applies an operator to argument terms (TermBuilder.build gives one).
 */
public final class OperatorApplier {
    private final FunctionSymbol operator;

    public OperatorApplier(FunctionSymbol operator) {
        this.operator = operator;
    }

    public ApplyTerm apply(Seq args) {
        return new ApplyTerm(this.operator, args);
    }
}
