/*
 * Feeds (Arguments, int) entries into the solver state. Each entry's arguments are resolved
 * against the store into a GraphNode. A trivial node is prepended to the list in the shared
 * ObjectRef; any other node goes to propagator.update with a one-element BitSet holding the int,
 * so (args, 3) becomes update(node, {3}).
 */
package solver;

import args.Arguments;
import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.ObjectRef;
import scala.collection.immutable.BitSet;
import scala.collection.immutable.BitSet$;
import scala.collection.immutable.List;
import scala.Predef$;

public final class StateUpdater extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public StateUpdater(MulTheory owner, Graph store, Propagator propagator, ObjectRef holder) {
      this.store = store;
      this.propagator = propagator;
      this.holder = holder;
   }

   public final void apply(Tuple2 entry) {
      if (entry != null) {
         GraphNode node = Resolver.MODULE$.resolve((Arguments) entry._1(), this.store);
         // Trivial nodes are kept away from Propagator.update, whose enabled assertion rejects
         // them.
         if (node.isTrivial()) {
            // Prepending means the holder list ends up in reverse arrival order.
            this.holder.elem = ((List) this.holder.elem).$colon$colon(node);
         } else {
            this.propagator.update(node, (BitSet) BitSet$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{entry._2$mcI$sp()})));
         }

      } else {
         // A null entry throws MatchError.
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      this.apply((Tuple2) entry);
      return BoxedUnit.UNIT;
   }

   private final Graph store;
   private final Propagator propagator;
   private final ObjectRef holder;
}
