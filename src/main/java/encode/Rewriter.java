/*
 * A depth-first visitor. Subclasses supply preVisit and postVisit, and visit drives them
 * recursively, one node at a time.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * A visitor over the term tree that carries an argument down and a result up. visit(node, arg)
 * asks preVisit(node, arg) how to go on: a Rewritten result is the node's result at once;
 * otherwise each child is visited with the argument chosen (arg itself for keepArgument, the one
 * of a Keep, or the child's own of a Replace), and postVisit(node, arg, results) makes the node's
 * result from the children's, usually by rebuilding the node with update.
 */
public abstract class Rewriter {
    /**
     * Built once for each rewriter, so returning keepArgument() from preVisit allocates nothing.
     */
    private final RewriteResult keepArgument = new RewriteResult(this);

    public abstract RewriteResult preVisit(Expression node, Object arg);

    public abstract Object postVisit(Expression node, Object arg, Seq childResults);

    /** Visit the children with the same argument as their parent. */
    public RewriteResult keepArgument() {
        return this.keepArgument;
    }

    public Object visit(Expression node, Object arg) {
        RewriteResult pre = this.preVisit(node, arg);
        // A Rewritten result cuts the visit short: neither the children nor postVisit run for this
        // node.
        if (pre instanceof Rewritten) {
            return ((Rewritten) pre).value();
        }
        Seq children = node.subExpressions();
        // Children are visited left to right, each one completely before the next; a leaf gets an
        // empty results array.
        Object[] results = new Object[children.size()];
        for (int i = 0; i < results.length; i++) {
            results[i] = this.visit((Expression) children.apply(i), pre.argumentFor(i, arg));
        }
        // postVisit receives the original node and the parent's argument, not the arguments chosen
        // for the children.
        return this.postVisit(node, arg, Predef$.MODULE$.wrapRefArray(results));
    }
}
