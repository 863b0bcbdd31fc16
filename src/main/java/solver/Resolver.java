/*
 * A stateless singleton that turns a product atom's three arguments (x, y, p) into a GraphNode of
 * the given graph, expanding the product over each factor's leading term and constant.
 */
package solver;

import args.Arguments;
import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.NoDegree;
import numbers.Coefficient;
import numbers.CoefficientConstants;
import scala.Tuple2;
import scala.Predef$;

/**
 * Makes the node of a product atom x·y = p in a graph. With x = c0·t0 + e0 and y = c1·t1 + e1 the
 * node is c0c1·t0·t1 + c0e1·t0 + c1e0·t1 + e0e1 - p = 0; with a constant factor k it is the
 * linear k·y - p = 0 (or k·x - p = 0).
 */
public final class Resolver {
    public static final Resolver MODULE$ = new Resolver();

    private Resolver() {
    }

    public GraphNode resolve(Arguments arguments, Graph graph) {
        Tree x = arguments.get(0);
        Tree y = arguments.get(1);
        Coefficient minusOne = CoefficientConstants.MODULE$.minusOne();
        // A constant factor makes the node linear, with a zero leading coefficient and null
        // degrees. Example: x = 3, y = t + 1 and p = 7 give 3t + 3 - 7 = 3t - 4.
        if (x.isConstant() || y.isConstant()) {
            // When both factors are constant, x's constant is the multiplier.
            Tree rest = x.isConstant() ? NodeFactory.MODULE$.mergeTrees(x.constant(), y, minusOne, arguments.get(2), graph.ordering())
                    : NodeFactory.MODULE$.mergeTrees(y.constant(), x, minusOne, arguments.get(2), graph.ordering());
            return GraphNode.of(graph, CoefficientConstants.MODULE$.zero(), null, null, rest);
        }
        // Example: x = 2a + 1, y = 3b + 4 gives the terms 8a, 3b and 4, then -1 times p.
        Tree rest = NodeFactory.MODULE$.fromSeq(scala.package$.MODULE$.Iterator().apply(Predef$.MODULE$.wrapRefArray(new Tuple2[]{
                new Tuple2(x.firstCoef().times(y.constant()), x.firstDegree()),
                new Tuple2(y.firstCoef().times(x.constant()), y.firstDegree()),
                new Tuple2(x.constant().times(y.constant()), NoDegree.MODULE$),
                new Tuple2(minusOne, arguments.get(2))})), graph.ordering());
        // That x = 2a + 1, y = 3b + 4 pair gets 6 as its coefficient and a and b as the two
        // degrees.
        return GraphNode.of(graph, x.firstCoef().times(y.firstCoef()), x.firstDegree(), y.firstDegree(), rest);
    }
}
