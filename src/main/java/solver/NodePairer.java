/*
 * Pairs each GraphNode with the Candidate that owner.candidateFor returns for it under the
 * captured ordering, producing (node, candidate) tuples whose node comes first.
 */
package solver;

import monomial.DegreeOrdering;
import search.Candidate;
import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class NodePairer extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public NodePairer(MulTheory owner, DegreeOrdering ordering) {
      // A null owner makes the constructor throw NullPointerException through throw null, so the
      // owner field is never null.
      if (owner == null) {
         throw null;
      } else {
         this.owner = owner;
         this.ordering = ordering;
      }
   }

   public final Tuple2 pairNode(GraphNode node) {
      Candidate candidate = this.owner.candidateFor(node, this.ordering);
      return new Tuple2(node, candidate);
   }

   @Override
   public final Object apply(Object node) {
      return this.pairNode((GraphNode) node);
   }

   private final MulTheory owner;
   private final DegreeOrdering ordering;
}
