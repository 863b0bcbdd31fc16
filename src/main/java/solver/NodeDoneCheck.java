/*
 * Boxed predicate that reports GraphNode.isDone for each node. The owner given to the constructor
 * is not kept, so instances hold no state and give the same answer for the same node.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class NodeDoneCheck extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final boolean isDone(GraphNode node) {
      return node.isDone();
   }

   public NodeDoneCheck(MulTheory owner) {
   }

   @Override
   public final Object apply(Object node) {
      return BoxesRunTime.boxToBoolean(this.isDone((GraphNode) node));
   }
}
