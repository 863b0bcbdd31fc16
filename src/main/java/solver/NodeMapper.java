/*
 * Maps each GraphNode to a list by passing it to owner.merge together with the list held in a
 * shared ObjectRef.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.ObjectRef;
import scala.collection.immutable.List;

public final class NodeMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public NodeMapper(MulTheory owner, ObjectRef holder) {
      if (owner == null) {
         throw null;
      } else {
         this.owner = owner;
         this.holder = holder;
      }
   }

   public final List mergeNode(GraphNode node) {
      // The list is read from holder.elem on every call, not captured at construction, so a new
      // list written to the ref between calls is used by the next merge.
      return this.owner.merge(node, (List) this.holder.elem);
   }

   @Override
   public final Object apply(Object node) {
      return this.mergeNode((GraphNode) node);
   }

   private final MulTheory owner;
   private final ObjectRef holder;
}
