/*
 * Wraps a literal constant so it can appear where a term is expected.
 */
package f;

/** A literal constant. */
public class ConstantTerm extends Term {
    public final SpecConstant constant;

    public ConstantTerm(SpecConstant constant) {
        this.constant = constant;
    }
}
