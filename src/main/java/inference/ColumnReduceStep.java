/*
 * Records one column-reduction inference: it provides rule, binds right as its only local constant
 * and assumes nothing. When enabled, propagateConstraints applies a substitution for right derived
 * from rule, built once on first use by the initCache/getOrInitCache pair; when disabled it
 * eliminates right from the state instead. The constructor runs an optional debug check on the
 * rule's coefficients. The Product members, equals and hashCode all cover the same five
 * constructor fields in one order.
 */
package inference;

import expr.build.NodeFactory;
import numbers.Coefficient;
import scala.collection.Iterator;
import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;
import scala.runtime.BoxesRunTime;
import util.Assertions;
import scala.Predef$;
import scala.Serializable;
import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;
import scala.Product$class;
import scala.collection.mutable.StringBuilder;
import scala.Product;

public class ColumnReduceStep extends Inference implements Serializable, Product {
    /**
     * Filled once by initCache and read only after computed is seen true, so the volatile write of
     * computed is what makes its value visible to other threads.
     */
    private t.Substitution cache;
    /**
     * Volatile so the unlocked read in getOrInitCache either sees false and falls into the lock,
     * or sees true together with the cache written before it.
     */
    private volatile boolean computed;

    /**
     * Second half of double-checked initialization: computed is rechecked under the lock so that
     * concurrent first callers build the substitution only once.
     */
    private t.Substitution initCache() {
        synchronized (this) {
            if (!computed) {
                final monomial.DegreeOrdering ord = this.getConstraint();
                // Replaces right with right minus the rule's combination scaled so that right's
                // coefficient becomes one. For a combination left − right + 3, right's coefficient
                // is −1, the scaled combination is −left + right − 3, and right minus it leaves
                // left + 3.
                this.cache = new t.Substitution(this.getRight(), NodeFactory.MODULE$.wrap(this.getRight(), ord).minus(this.getRule().getCombination().divide(this.getRule().getCombination().coefficientOf(this.getRight())), ord), this.getConstraint());
                // Set only after cache is assigned; with the two lines swapped, an unlocked reader
                // could see true while cache is still null.
                this.computed = true;
            }
        }
        return this.cache;
    }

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

    private final Set secondTypes;

    @Override
    public Set localBoundConstants() {
        return this.secondTypes;
    }

    private final m.Constant left;

    public m.Constant getLeft() {
        return this.left;
    }

    private final m.Constant right;

    public m.Constant getRight() {
        return this.right;
    }

    private final Equation rule;

    public Equation getRule() {
        return this.rule;
    }

    private final boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    private final monomial.DegreeOrdering constraint;

    public monomial.DegreeOrdering getConstraint() {
        return this.constraint;
    }

    /**
     * Fast path: after the first build this returns the cache without taking the lock.
     */
    private t.Substitution getOrInitCache() {
        return this.computed
                ? this.cache
                : this.initCache();
    }

    @Override
    public o.ConstraintState propagateConstraints(final o.ConstraintState s) {
        final monomial.DegreeOrdering ord = this.getConstraint();
        // Enabled steps rewrite s through the cached substitution; disabled ones never build it
        // and eliminate right from s under the same ordering.
        return this.isEnabled()
                ? this.getOrInitCache().apply(s)
                : m.Elimination.MODULE$.eliminate(this.getRight(), s, ord);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ColumnReduce(")
                .append(this.getLeft()).append(" -> ").append(this.getRight()).append(", ")
                .append(this.getRule()).append(")").toString();
    }

    public ColumnReduceStep(final m.Constant left, final m.Constant right, final Equation rule, final boolean enabled, final monomial.DegreeOrdering constraint) {
        super();
        this.left = left;
        this.right = right;
        this.rule = rule;
        this.enabled = enabled;
        this.constraint = constraint;
        // The step depends on no formula, provides only rule and binds right as its one local
        // constant; these three sets back assumedFormulas, providedFormulas and
        // localBoundConstants.
        this.assumed = Set$.MODULE$.empty();
        this.provided = (Set) Set$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Formula[]{rule}));
        this.secondTypes = (Set) Set$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new m.Constant[]{right}));
        // Runs the Product trait's initializer; every field the Product members read is already
        // assigned above.
        Product$class.$init$(this);
        util.Settings debug = util.Settings.MODULE$;
        // The check level is looked up for the context held by ColumnReduceRules, so enabling
        // StepChecks for that context turns the block below on.
        final x.InferenceContext assertionContext = ColumnReduceRules.MODULE$.getAssertionContext();
        // Debug check, active only at this debug level for ColumnReduceRules. The rule must not be
        // false, left's coefficient must be a unit, and right's coefficient must be its negation.
        if (BoxesRunTime.unboxToBoolean(debug.enabledChecks().value().apply(x.StepChecks.MODULE$, assertionContext))) {
            boolean holds;
            if (!this.getRule().isFalse() && this.getRule().getCombination().coefficientOf(this.getLeft()).isUnit()) {
                final Coefficient rightCoefficient = this.getRule().getCombination().coefficientOf(this.getRight());
                final Coefficient expected = this.getRule().getCombination().coefficientOf(this.getLeft()).negate();
                // Null-safe comparison. For a rule 1·left − 1·right, left's coefficient 1 is a
                // unit and its negation −1 equals right's coefficient, so the check holds; for
                // 1·left + 1·right it fails.
                holds = rightCoefficient == null ? expected == null : rightCoefficient.equals(expected);
            } else {
                holds = false;
            }
            Assertions.check(holds);
        }
    }

    @Override
    public String productPrefix() {
        return "ColumnReduceInference";
    }

    /**
     * Arity 5, matching the index order in productElement and the fields mixed by hashCode.
     */
    @Override
    public int productArity() {
        return 5;
    }

    @Override
    public Object productElement(final int index) {
        // The index order left, right, rule, enabled, constraint is the order equals compares and
        // hashCode mixes; enabled is boxed because elements are returned as Objects.
        switch (index) {
            case 0: {
                return this.getLeft();
            }
            case 1: {
                return this.getRight();
            }
            case 2: {
                return this.getRule();
            }
            case 3: {
                return BoxesRunTime.boxToBoolean(this.isEnabled());
            }
            case 4: {
                return this.getConstraint();
            }
            default: {
                // Any index outside 0 to 4 fails, with the index as the message.
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            }
        }
    }

    @Override
    public Iterator productIterator() {
        // Walks productElement from 0 up to productArity minus one.
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public boolean canEqual(final Object other) {
        // Any ColumnReduceStep is accepted, subclass instances included; equals calls this on the
        // other object.
        return other instanceof ColumnReduceStep;
    }

    @Override
    public int hashCode() {
        // Mixes the five fields in productElement order and finalizes with the arity 5, so steps
        // that equals treats as equal hash the same; enabled contributes one of two fixed
        // constants.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.anyHash(this.getLeft())), Statics.anyHash(this.getRight())), Statics.anyHash(this.getRule())), this.isEnabled() ? 1231 : 1237), Statics.anyHash(this.getConstraint())), 5);
    }

    @Override
    public boolean equals(final Object other) {
        // Compares fields null-safely in order, then asks other's canEqual, so a subclass can refuse
        // equality.
        final boolean res = true;
        boolean res2;
        if (this == other) {
            res2 = res;
        } else if (other instanceof ColumnReduceStep) {
            final ColumnReduceStep columnReduceStep = (ColumnReduceStep) other;
            final m.Constant left1 = this.getLeft();
            final m.Constant left2 = columnReduceStep.getLeft();
            if ((left1 == null) ? (left2 == null) : left1.equals(left2)) {
                final m.Constant right1 = this.getRight();
                final m.Constant right2 = columnReduceStep.getRight();
                if ((right1 == null) ? (right2 == null) : right1.equals(right2)) {
                    final Equation rule1 = this.getRule();
                    final Equation rule2 = columnReduceStep.getRule();
                    if ((rule1 == null) ? (rule2 == null) : rule1.equals(rule2)) {
                        // enabled is a primitive, so it is compared directly, without the null
                        // guard the object fields use.
                        if (this.isEnabled() == columnReduceStep.isEnabled()) {
                            final monomial.DegreeOrdering degreeOrdering = this.getConstraint();
                            final monomial.DegreeOrdering degreeOrdering2 = columnReduceStep.getConstraint();
                            if ((degreeOrdering == null) ? (degreeOrdering2 == null) : degreeOrdering.equals(degreeOrdering2)) {
                                res2 = (columnReduceStep.canEqual(this) && res);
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
            } else {
                res2 = false;
            }
        } else {
            res2 = false;
        }
        return res2;
    }
}
