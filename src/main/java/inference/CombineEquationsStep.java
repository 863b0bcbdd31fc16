/*
 * Records an inference that derives rule as a combination of the equations paired in set, under
 * the ordering constraint. It assumes the second components of the non-null pairs in set, provides
 * only rule and leaves constraint states unchanged. When StepChecks are enabled for the
 * CombineEquationsRules context, the constructor asserts that rule matches the scaled sum of those
 * entries. equals, hashCode and the Product members cover set, rule and constraint.
 */
package inference;

import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.TraversableOnce;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;
import scala.Serializable;
import scala.collection.Seq$;
import scala.runtime.ScalaRunTime$;
import scala.Product$class;
import scala.collection.mutable.StringBuilder;
import scala.Product;

public class CombineEquationsStep extends Inference implements Serializable, Product {
    private final Set assumed;

    @Override
    public Set assumedFormulas() {
        return this.assumed;
    }

    private final Set provided;

    @Override
    public Set providedFormulas() {
        return this.provided;
    }

    /**
     * Sequence of pairs whose second component is an Equation, as RuleExtractor reads them; order
     * is kept in toString and counts in equals.
     */
    private final Seq set;

    public Seq getSet() {
        return this.set;
    }

    private final Equation rule;

    public Equation getRule() {
        return this.rule;
    }

    private final monomial.DegreeOrdering constraint;

    public monomial.DegreeOrdering getConstraint() {
        return this.constraint;
    }

    @Override
    public o.ConstraintState propagateConstraints(final o.ConstraintState s) {
        // Identity: this step never changes the constraint state.
        return s;
    }

    @Override
    public String toString() {
        // Each entry that passes EquationPairFilter is rendered by EquationPairFormatter, and the
        // rendered entries are joined with " + " in set order.
        return new StringBuilder().append("CombineEquations(")
                .append(((TraversableOnce) this.getSet().withFilter(new EquationPairFilter(this))
                        .map(new EquationPairFormatter(this), Seq$.MODULE$.canBuildFrom())).mkString(" + ")).append(" -> ").append(this.getRule()).append(")")
                .toString();
    }

    public CombineEquationsStep(final Seq set, final Equation rule, final monomial.DegreeOrdering constraint) {
        super();
        this.set = set;
        this.rule = rule;
        this.constraint = constraint;
        // Null pairs are dropped and the equations are gathered into a set, so an equation paired
        // twice is assumed once: for set ((c1, e1), null, (c2, e1)), assumed is {e1}.
        this.assumed = set.iterator().filter(new NonNullPredicate()).map(new RuleExtractor()).toSet();
        // The rule is the only formula this step provides.
        this.provided = (Set) Set$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Formula[]{rule}));
        Product$class.$init$(this);
        util.Settings debug = util.Settings.MODULE$;
        final x.InferenceContext assertionContext = CombineEquationsRules.MODULE$.getAssertionContext();
        // The same test is available as eq.isMatch(); here eq only serves as the owner handed to
        // the three predicates.
        final CombineEquationsCheck eq = new CombineEquationsCheck(this);
        // Debug check. It needs at least two entries passing NonZeroCoefficientPredicate, and the rule's
        // combination must equal the scaled sum of the entries under the constraint.
        if (BoxesRunTime.unboxToBoolean(debug.enabledChecks().value().apply(x.StepChecks.MODULE$, assertionContext))) {
            boolean holds;
            // With a single entry, the size test fails and so does the assertion, whatever the
            // rule is.
            if ((this.getSet().size() >= 2) && this.getSet().forall(new NonZeroCoefficientPredicate(eq))) {
                final expr.build.Tree combination = this.getRule().getCombination();
                final monomial.DegreeOrdering ord = this.getConstraint();
                final Iterator terms = this.getSet().iterator().filter(new NonNullPairPredicate(eq)).map(new ScaledEquationMapper(eq));
                final expr.build.Tree sum = expr.build.NodeFactory.MODULE$.normalizeIterator(terms, ord);
                // Null-safe tree comparison; a mismatch fails Assertions.check below.
                holds = combination == null ? sum == null : combination.equals(sum);
            } else {
                holds = false;
            }
            Assertions.check(holds);
        }
    }

    @Override
    public String productPrefix() {
        return "CombineEquationsInference";
    }

    @Override
    public int productArity() {
        // Arity 3, matching the index order in productElement and the fields compared by equals.
        return 3;
    }

    @Override
    public Object productElement(final int index) {
        switch (index) {
            case 0: {
                return this.getSet();
            }
            case 1: {
                return this.getRule();
            }
            case 2: {
                return this.getConstraint();
            }
            default: {
                // Only indices 0 to 2 are valid.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            }
        }
    }

    @Override
    public Iterator productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof CombineEquationsStep;
    }

    @Override
    public int hashCode() {
        // Product-based hash over set, rule and constraint, the same fields equals compares.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public boolean equals(final Object other) {
        // Compares fields null-safely in order, then asks other's canEqual, so a subclass can refuse
        // equality.
        final boolean res = true;
        boolean res2;
        if (this == other) {
            res2 = res;
        } else if (other instanceof CombineEquationsStep) {
            final CombineEquationsStep combineEquationsStep = (CombineEquationsStep) other;
            final Seq nodeView = this.getSet();
            final Seq nodeView2 = combineEquationsStep.getSet();
            // Seq equality is order-sensitive, so the same entries in another order make two steps
            // unequal.
            if ((nodeView == null) ? (nodeView2 == null) : nodeView.equals(nodeView2)) {
                final Equation rule1 = this.getRule();
                final Equation rule2 = combineEquationsStep.getRule();
                if ((rule1 == null) ? (rule2 == null) : rule1.equals(rule2)) {
                    final monomial.DegreeOrdering degreeOrdering = this.getConstraint();
                    final monomial.DegreeOrdering degreeOrdering2 = combineEquationsStep.getConstraint();
                    if ((degreeOrdering == null) ? (degreeOrdering2 == null) : degreeOrdering.equals(degreeOrdering2)) {
                        res2 = (combineEquationsStep.canEqual(this) && res);
                    } else {
                        res2 = false;
                    }
                } else {
                    res2 = false;
                }
            } else {
                res2 = false;
            }
        } else {
            res2 = false;
        }
        return res2;
    }
}
