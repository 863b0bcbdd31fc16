/*
 * Holds an inclusive integer range and turns it into constraints in two ways. evaluateAt gives two
 * linear inequalities over a wrapped term, and restrict builds an epsilon term that picks a value
 * inside the range. equals and hashCode compare both bounds, so two ranges built separately with
 * the same bounds behave as one key in a set or map.
 */
package app.visitor;

import app.types.Term;
import encode.EpsilonTerm;
import encode.IntLiteral;
import encode.Variable;
import expr.build.NodeFactory;
import expr.build.Tree;
import market.match.Formula;
import monomial.Degree;
import monomial.DegreeOrdering;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.Predef$;

/**
 * The sort of the integers in [lower, upper]: the signed or the unsigned range of a width
 * (IndexTypeRule, LengthTypeRule), and the result sort of a cast or a shift-cast (Support). A cast
 * into it reduces modulo its size, modulus().
 */
public final class IndexTerm extends Term {
    private final Coefficient lower;
    private final Coefficient upper;

    public IndexTerm(Coefficient lower, Coefficient upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public Coefficient lower() {
        return this.lower;
    }

    public Coefficient upper() {
        return this.upper;
    }

    // upper - lower + 1
    public Coefficient modulus() {
        // [0, 255] gives 256, and [-128, 127] also gives 256.
        return this.upper.minus(this.lower).plus(CoefficientConstants.MODULE$.one());
    }

    // lower ≤ t ≤ upper, as the inequalities t - lower ≥ 0 and upper - t ≥ 0.
    @Override
    public Formula evaluateAt(Degree t, DegreeOrdering order) {
        Tree lc = NodeFactory.MODULE$.wrap(t, order);
        // With [0, 255] and t wrapped as x, the two entries are x - 0 and 255 - x.
        return new Formula(Predef$.MODULE$.wrapRefArray(new Object[] {
            lc.offsetBy(this.lower.negate()), lc.mirror().offsetBy(this.upper)}).toList());
    }

    // ε v. (v - lower ≥ 0 ∧ upper - v ≥ 0 ∧ body): a value of the range for which body holds.
    public EpsilonTerm restrict(encode.Formula body) {
        encode.Term v = new Variable(0);
        // The range test comes first and body last, and all three are conjoined over variable 0.
        return new EpsilonTerm(v.geq(new IntLiteral(this.lower)).and(new IntLiteral(this.upper).geq(v)).and(body));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndexTerm && ((IndexTerm) other).lower.equals(this.lower) && ((IndexTerm) other).upper.equals(this.upper);
    }

    @Override
    public int hashCode() {
        // Both bounds feed the hash, so shifted ranges of the same size, such as [0, 3] and [1,
        // 4], get different hashes.
        return 31 * this.lower.hashCode() + this.upper.hashCode();
    }

    @Override
    public String toString() {
        return "[" + this.lower + ", " + this.upper + "]";
    }
}
