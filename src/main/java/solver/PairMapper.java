/*
 * Expands a five-part record into two tagged entries, one for each order of parts _2 and _3. For a
 * record shaped like ConstraintBuilder's result, the parts are the two exponents and the tag is
 * (tree, arguments).
 */
package solver;

import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.Tuple5;
import scala.collection.Iterator;
import scala.runtime.AbstractFunction1;
import scala.collection.Iterator$;
import scala.Predef$;

public final class PairMapper extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public PairMapper(MulTheory owner) {
   }

   /**
    * Emits both orders of the two parts, (_2, _3) and (_3, _2), each tagged by PairAppender. A null
    * constraint throws MatchError.
    */
   public final Iterator apply(Tuple5 constraint) {
      if (constraint != null) {
         // Scala's Iterator.map is lazy, so a PairAppender is created here but applied only as
         // each of the two entries is pulled.
         return Iterator$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Tuple2[]{new Tuple2(constraint._2(), constraint._3()), new Tuple2(constraint._3(), constraint._2())})).map(new PairAppender(this, constraint));
      }
      throw new MatchError(constraint);
   }

   @Override
   public final Object apply(Object constraint) {
      return this.apply((Tuple5) constraint);
   }
}
