/*
 * Represents one equation of the product theory and the steps that simplify it. of normalises
 * every node and registers it in its Graph, so each node built, including each result of reduce,
 * is visible to Graph.nodesFor at once. key() names what a node is matched on. reduce eliminates
 * that key between two nodes by a cross-multiplied combination, always yielding a linear node,
 * which of normalises again.
 */
package solver;

import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.Degree;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.Function1;

/**
 * An equation of the product theory, coefficient·x·y + rest = 0 with the factor x ranked at or
 * above y; with a zero coefficient and no factors, the linear equation rest = 0. A node is kept
 * divided by the gcd of its coefficients, with a positive leading coefficient, and is registered
 * in its graph when made.
 */
public final class GraphNode {
    private final Graph graph;
    private final Coefficient coefficient;
    private final Degree x;
    private final Degree y;
    private final Tree rest;

    private GraphNode(Graph graph, Coefficient coefficient, Degree x, Degree y, Tree rest) {
        this.graph = graph;
        this.coefficient = coefficient;
        this.x = x;
        this.y = y;
        this.rest = rest;
    }

    public static GraphNode of(Graph graph, Coefficient coefficient, Degree x, Degree y, Tree rest) {
        // The gcd runs over coefficient and every coefficient of rest. It is negated when the
        // leading coefficient is negative: coefficient -4 with rest 6·v - 2·w gives gcd 2 and
        // divisor -2, producing 2·x·y - 3·v + w.
        Coefficient gcd = coefficient;
        for (int i = 0; i < rest.arity(); i++) {
            gcd = gcd.gcd(rest.coeffAt(i));
        }
        Coefficient lead = coefficient.isZero() ? rest.firstCoef() : coefficient;
        Coefficient divisor = lead.signum() < 0 ? gcd.negate() : gcd;
        // When all coefficients are zero the gcd is zero, so nothing is divided, and Graph.add
        // then drops the node as trivial.
        if (!divisor.isZero()) {
            coefficient = coefficient.divide(divisor);
            rest = rest.divide(divisor);
        }
        // A linear node keeps no factors, so its key falls back to the leading term of rest.
        if (coefficient.isZero()) {
            x = y = null;
        } else if (graph.ordering().compare(x, y) < 0) {
            Degree higher = y;
            y = x;
            x = higher;
        }
        GraphNode node = new GraphNode(graph, coefficient, x, y, rest);
        // Registration happens for every node built here, intermediate reduce results included.
        graph.add(node);
        return node;
    }

    public Tree rest() {
        return this.rest;
    }

    // The product x·y for a product, else the leading term of rest.
    public Key key() {
        return this.isReady() ? new Key(this.x, this.y) : new Key(this.rest.firstDegree(), null);
    }

    // 0 = 0: the node says nothing.
    public boolean isTrivial() {
        return this.coefficient.isZero() && this.rest.isZero();
    }

    // A linear fact: no product is left.
    public boolean isDone() {
        return this.coefficient.isZero() && !this.rest.isZero();
    }

    // A product is left.
    public boolean isReady() {
        return !this.coefficient.isZero();
    }

    // A linear fact a·v + b = 0 that fixes one term v.
    boolean fixesTerm() {
        // The constant counts in arity: 3·v = 0 has arity 1 and 3·v - 6 = 0 has arity 2, while v +
        // w - 1 = 0 fixes nothing.
        return this.isDone() && this.rest.arity() == (this.rest.constant().isZero() ? 1 : 2);
    }

    /**
     * This node with the key of a matching node eliminated: of two products the product, of a
     * product and a fact a·v + b = 0 the factor v (a·c·v·w = -b·c·w), and of two linear facts
     * their leading term.
     */
    public GraphNode reduce(GraphNode match) {
        Coefficient a;
        Coefficient b;
        Tree other;
        // The same product appears on both sides, and b·this - a·match cancels it after dividing a
        // and b by their gcd; 2·x·y + v and 3·x·y + w give 3·v - 2·w = 0.
        if (this.isReady() && match.isReady()) {
            a = this.coefficient;
            b = match.coefficient;
            other = match.rest;
        } else if (this.isReady()) {
            a = match.rest.firstCoef();
            b = match.rest.constant().times(this.coefficient).negate();
            other = NodeFactory.MODULE$.wrap(match.rest.firstDegree().equals(this.x) ? this.y : this.x, this.graph.ordering());
            // Returns at once, since a and b are already the final multipliers and need no gcd
            // step.
            return of(this.graph, CoefficientConstants.MODULE$.zero(), null, null,
                    NodeFactory.MODULE$.mergeTrees(a, this.rest, b, other, this.graph.ordering()));
        } else {
            a = this.rest.firstCoef();
            b = match.rest.firstCoef();
            other = match.rest;
        }
        Coefficient gcd = a.gcd(b);
        return of(this.graph, CoefficientConstants.MODULE$.zero(), null, null,
                NodeFactory.MODULE$.mergeTrees(b.divide(gcd), this.rest, a.divide(gcd).negate(), other, this.graph.ordering()));
    }

    public GraphNode transform(Function1 step) {
        // The step must return a GraphNode, or the cast throws ClassCastException.
        return (GraphNode) step.apply(this);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GraphNode)) {
            return false;
        }
        GraphNode that = (GraphNode) other;
        return this.coefficient.equals(that.coefficient) && this.key().equals(that.key()) && this.rest.equals(that.rest);
    }

    @Override
    public int hashCode() {
        // Uses only key and rest; nodes that are equal share both, so the hash contract holds.
        return this.key().hashCode() * 31 + this.rest.hashCode();
    }

    @Override
    public String toString() {
        // A product prints as 2·x·y + v + w = 0, and a linear node as v + w = 0.
        return (this.isReady() ? this.coefficient + "·" + this.x + "·" + this.y + " + " : "") + this.rest.components().mkString(" + ") + " = 0";
    }

    /** The key that nodes are pending and matched under: a product x·y, or a term. */
    public static final class Key {
        /**
         * y is null for a single-term key; equals calls x.equals directly, so x is expected to be
         * non-null.
         */
        final Degree x;
        final Degree y;

        Key(Degree x, Degree y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && this.x.equals(((Key) other).x) && java.util.Objects.equals(this.y, ((Key) other).y);
        }

        @Override
        public int hashCode() {
            return this.x.hashCode() * 31 + java.util.Objects.hashCode(this.y);
        }
    }
}
