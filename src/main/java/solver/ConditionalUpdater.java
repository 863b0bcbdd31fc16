package solver;

import monomial.Degree;
import monomial.DegreeOps;
import monomial.DegreeOrdering;
import scala.MatchError;
import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

public final class ConditionalUpdater extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public ConditionalUpdater(AddNode owner, DegreeOrdering options, E.f_2 sink) {
      this.options = options;
      this.sink = sink;
   }

   /**
    * Adds degree constraints to the sink from the flags in c(). Flag a() selects the left bound
    * and b() the right. The return value is whatever the sink returned for the last term added, or
    * BoxedUnit.UNIT when the last step adds nothing.
    */
   public final Object update(z.bg entry) {
      if (entry != null && entry.c() != null) {
         if (BoxesRunTime.unboxToBoolean(((z.bf) entry.c()).a()) || BoxesRunTime.unboxToBoolean(((z.bf) entry.c()).b())) {
            Op left = ((OpPair) entry.b()).left();
            Op right = ((OpPair) entry.b()).right();
            // both bounds the same: a single equation
            if (left == null ? right == null : left.equals(right)) {
               Op op = ((OpPair) entry.b()).left();
               Object result;
               if (op instanceof OpDegree) {
                  OpDegree degreeOp = (OpDegree) op;
                  result = this.sink.m(new Tuple2(DegreeOps.MODULE$.equationTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options)
                        .equalTo(DegreeOps.MODULE$.constant(degreeOp.degree()))), entry.d()));
               } else {
                  result = BoxedUnit.UNIT;
               }
               return result;
            }
         }

         // Left bound: OpOne adds two terms, below and above the constant 0, and OpDegree adds
         // atLeast its degree. Any other op throws MatchError.
         if (BoxesRunTime.unboxToBoolean(((z.bf) entry.c()).a())) {
            Op op = ((OpPair) entry.b()).left();
            if (OpZero.MODULE$.equals(op)) {
               // a zero lower bound adds nothing
            } else if (OpOne.MODULE$.equals(op)) {
               this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options).below(DegreeOps.MODULE$.constant(0))), entry.d()));
               this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options).above(DegreeOps.MODULE$.constant(0))), entry.d()));
            } else {
               if (!(op instanceof OpDegree)) {
                  throw new MatchError(op);
               }

               OpDegree degreeOp = (OpDegree) op;
               this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options)
                     .atLeast(DegreeOps.MODULE$.constant(degreeOp.degree()))), entry.d()));
            }
         }

         Object result;
         // Right bound, mirroring the left with roles switched: OpZero adds the below/above 0 pair
         // and OpOne adds nothing.
         if (BoxesRunTime.unboxToBoolean(((z.bf) entry.c()).b())) {
            Op op = ((OpPair) entry.b()).right();
            if (OpZero.MODULE$.equals(op)) {
               this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options).below(DegreeOps.MODULE$.constant(0))), entry.d()));
               result = this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options).above(DegreeOps.MODULE$.constant(0))), entry.d()));
            } else if (op instanceof OpDegree) {
               OpDegree degreeOp = (OpDegree) op;
               result = this.sink.m(new Tuple2(DegreeOps.MODULE$.boundTerm(DegreeOps.MODULE$.withOrdering((Degree) entry.a(), this.options)
                     .atMost(DegreeOps.MODULE$.constant(degreeOp.degree()))), entry.d()));
            } else {
               if (!OpOne.MODULE$.equals(op)) {
                  throw new MatchError(op);
               }

               result = BoxedUnit.UNIT;
            }
         } else {
            result = BoxedUnit.UNIT;
         }

         return result;
      } else {
         // A null entry, or one with a null c(), ends here. Screen entries with SecondPresentCheck
         // first.
         throw new MatchError(entry);
      }
   }

   @Override
   public final Object apply(Object entry) {
      return this.update((z.bg) entry);
   }

   private final DegreeOrdering options;
   private final E.f_2 sink;
}
