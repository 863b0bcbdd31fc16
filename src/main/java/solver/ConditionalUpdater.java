package solver;

import monomial.Degree;
import monomial.DegreeOps;
import monomial.DegreeOrdering;
import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.Tuple3;
import scala.Tuple4;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public final class ConditionalUpdater extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ConditionalUpdater(MulTheory owner, DegreeOrdering ordering, ArrayBuffer sink) {
      this.ordering = ordering;
      this.sink = sink;
   }

   /**
    * Adds degree constraints to the sink from the flags in _3(). Flag _1() selects the left bound
    * and _2() the right. The return value is whatever the sink returned for the last term added, or
    * BoxedUnit.UNIT when the last step adds nothing.
    */
   public final Object update(Tuple4 entry) {
      if (entry != null && entry._3() != null) {
         if (BoxesRunTime.unboxToBoolean(((Tuple3) entry._3())._1()) || BoxesRunTime.unboxToBoolean(((Tuple3) entry._3())._2())) {
            Op left = ((OpPair) entry._2()).left();
            Op right = ((OpPair) entry._2()).right();
            // both bounds the same: a single equation
            if (left == null ? right == null : left.equals(right)) {
               Op op = ((OpPair) entry._2()).left();
               Object result;
               if (op instanceof OpFinite) {
                  OpFinite finiteOp = (OpFinite) op;
                  result = this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.equationTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering)
                        .equalTo(DegreeOps.MODULE$.constant(finiteOp.value()))), entry._4()));
               } else {
                  result = BoxedUnit.UNIT;
               }
               return result;
            }
         }

         // Left bound: OpPlusInfinity adds two terms, below and above the constant 0, and OpFinite
         // adds atLeast its value. Any other op throws MatchError.
         if (BoxesRunTime.unboxToBoolean(((Tuple3) entry._3())._1())) {
            Op op = ((OpPair) entry._2()).left();
            if (OpMinusInfinity.MODULE$.equals(op)) {
               // minus infinity as the lower bound adds nothing
            } else if (OpPlusInfinity.MODULE$.equals(op)) {
               this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering).below(DegreeOps.MODULE$.constant(0))), entry._4()));
               this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering).above(DegreeOps.MODULE$.constant(0))), entry._4()));
            } else {
               if (!(op instanceof OpFinite)) {
                  throw new MatchError(op);
               }

               OpFinite finiteOp = (OpFinite) op;
               this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering)
                     .atLeast(DegreeOps.MODULE$.constant(finiteOp.value()))), entry._4()));
            }
         }

         Object result;
         // Right bound, mirroring the left with roles switched: OpMinusInfinity adds the below/above 0
         // pair and OpPlusInfinity adds nothing.
         if (BoxesRunTime.unboxToBoolean(((Tuple3) entry._3())._2())) {
            Op op = ((OpPair) entry._2()).right();
            if (OpMinusInfinity.MODULE$.equals(op)) {
               this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering).below(DegreeOps.MODULE$.constant(0))), entry._4()));
               result = this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering).above(DegreeOps.MODULE$.constant(0))), entry._4()));
            } else if (op instanceof OpFinite) {
               OpFinite finiteOp = (OpFinite) op;
               result = this.sink.$plus$eq(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry._1(), this.ordering)
                     .atMost(DegreeOps.MODULE$.constant(finiteOp.value()))), entry._4()));
            } else {
               if (!OpPlusInfinity.MODULE$.equals(op)) {
                  throw new MatchError(op);
               }

               result = BoxedUnit.UNIT;
            }
         } else {
            result = BoxedUnit.UNIT;
         }

         return result;
      } else {
         // A null entry, or one with a null _3(), ends here. Screen entries with FlagsPresentCheck
         // first.
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.update((Tuple4) entry);
   }

   private final DegreeOrdering ordering;
   private final ArrayBuffer sink;
}
