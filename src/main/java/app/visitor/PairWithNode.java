/*
 * Function object that, through apply, casts its argument to SourceNode and returns a tuple of the
 * node and its expansion.
 */
package app.visitor;

import nodes.SourceNode;
import scala.Serializable;
import scala.Tuple2;
import scala.collection.Seq;
import scala.runtime.AbstractFunction1;
import sorts.Expansion;

/** Pairs a node with the sequence that Expansion computes for it. */
public final class PairWithNode extends AbstractFunction1 implements Serializable {
    
    public static final long serialVersionUID = 0L;

    public final Tuple2 pairWithNode(SourceNode term) {
        // expand receives both the node's source and the node itself.
        Seq node = Expansion.MODULE$.expand(term.source(), term);
        return new Tuple2(term, node);
    }

    @Override
    public final Object apply(Object o) {
        return pairWithNode((SourceNode) o);
    }
    
    /**
     * The outer argument is neither stored nor used.
     */
    public PairWithNode(PairingSupport outer) {
    }
}
