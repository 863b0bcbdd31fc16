/*
 * Expands an entry whose first element is itself a pair into an iterator over that inner pair's
 * two elements, first then second, each mapped through IdentityMapper.
 */
package solver;

import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.collection.Iterator;
import scala.runtime.AbstractFunction1;
import scala.collection.Iterator$;
import scala.Predef$;

public final class NonNullMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public final Iterator mapNonNull(Tuple2 pair) {
      if (pair != null && pair._1() != null) {
         return Iterator$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{((Tuple2) pair._1())._1(), ((Tuple2) pair._1())._2()})).map(new IdentityMapper(this));
      }
      // A null pair or a null first element throws MatchError. A first element that is not a
      // Tuple2 throws ClassCastException in the cast above.
      throw new MatchError(pair);
   }

   @Override
   public final Object apply(Object pair) {
      return this.mapNonNull((Tuple2) pair);
   }

   public NonNullMapper(MulTheory owner) {
   }
}
