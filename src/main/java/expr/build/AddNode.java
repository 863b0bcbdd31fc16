/*
 * Tree node for one monomial with a coefficient plus a constant term. The arithmetic methods build
 * fresh nodes for ConstLeaf and AddNode operands, send MulNode operands and anything else to
 * NodeFactory, or hand the work back to the other tree. The pair views and the component list are
 * cached lazily behind the volatile initFlags byte. The constructor checks the node's invariant
 * when Toggle checks are enabled.
 */
package expr.build;

import scala.collection.IndexedSeq;
import scala.collection.Iterator;

import scala.collection.immutable.Set;

import util.Context;
import util.Flag;
import util.Settings;
import util.Toggle;

import scala.Function2;
import scala.MatchError;
import util.Assertions;
import scala.Tuple2;

import numbers.Coefficient;
import numbers.CoefficientConstants;

import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;

import scala.runtime.BoxesRunTime;
import scala.collection.Iterator$;
import scala.Predef$;

/**
 * Node for firstCoef·firstDegree + constant. Component 0 is built from firstCoef and firstDegree,
 * component 1 from constant and NoDegree. Arity drops to 1 when constant is zero.
 */
public final class AddNode extends Tree {
   private final Coefficient firstCoef;
   private final Degree firstDegree;
   private final Coefficient constant;
   /**
    * Computed once in the constructor; arity, degrees and restrict read it instead of testing the
    * constant again.
    */
   private final boolean constantIsZero;
   /**
    * The three caches below fill lazily; a field counts as valid only once its bit in initFlags is
    * set.
    */
   private Tuple2 cachedFirst;
   private Tuple2 cachedSecond;
   private IndexedSeq cachedComponents;
   // bit 1: cachedFirst, bit 2: cachedSecond, bit 4: cachedComponents are filled
   private volatile byte initFlags;

   /**
    * The unlocked reader checks the volatile flag first. The field is written before the flag, so
    * a reader that sees the bit also sees the object.
    */
   private Tuple2 initFirst() {
      synchronized (this) {
         // The bit is checked again under the lock because another thread may have filled the
         // cache between the unlocked check and taking the lock.
         if ((this.initFlags & 1) == 0) {
            this.cachedFirst = new Tuple2(this.firstCoef(), this.firstDegree());
            // The bit must be set after the assignment; the reverse order would let getFirst
            // return null without locking.
            this.initFlags = (byte)(this.initFlags | 1);
         }
      }

      // The read happens after the lock is released, and the field was written either under this
      // lock or earlier by another holder of it, so the value is visible.
      return this.cachedFirst;
   }

   private Tuple2 initSecond() {
      synchronized (this) {
         if ((this.initFlags & 2) == 0) {
            // The constant is paired with NoDegree, matching termAt(1), coefficientOf and
            // restrict.
            this.cachedSecond = new Tuple2(this.constant(), NoDegree.MODULE$);
            this.initFlags = (byte)(this.initFlags | 2);
         }
      }

      return this.cachedSecond;
   }

   private IndexedSeq initComponents() {
      synchronized (this) {
         if ((this.initFlags & 4) == 0) {
            // Runs computeComponents at most once per node, since later callers see bit 4 and skip
            // it.
            this.cachedComponents = this.computeComponents();
            this.initFlags = (byte)(this.initFlags | 4);
         }
      }

      return this.cachedComponents;
   }

   @Override
   public Coefficient constant() {
      return this.constant;
   }

   public Tree withOrdering(final DegreeOrdering ordering) {
      // Keeps the coefficients, degree and constant; only the ordering changes.
      return new AddNode(this.firstCoef(), this.firstDegree(), this.constant(), ordering);
   }

   private boolean isConstantZero() {
      return this.constantIsZero;
   }

   @Override
   public int arity() {
      // A zero constant leaves only the firstCoef·firstDegree part.
      return this.isConstantZero() ? 1 : 2;
   }

   private Tuple2 getFirst() {
      // Fast path with no lock once the bit is set.
      return (this.initFlags & 1) == 0 ? this.initFirst() : this.cachedFirst;
   }

   private Tuple2 getSecond() {
      return (this.initFlags & 2) == 0 ? this.initSecond() : this.cachedSecond;
   }

   @Override
   public Tuple2 component(final int i) {
      Tuple2 pair;
      // Index 1 still yields the constant pair when constant is zero and arity is 1; any index
      // other than 0 or 1 throws MatchError.
      switch (i) {
         case 0:
            pair = this.getFirst();
            break;
         case 1:
            pair = this.getSecond();
            break;
         default:
            throw new MatchError(BoxesRunTime.boxToInteger(i));
      }

      return pair;
   }

   @Override
   public IndexedSeq components() {
      return (this.initFlags & 4) == 0 ? this.initComponents() : this.cachedComponents;
   }

   @Override
   public Tree restrict(final Function2 predicate) {
      Tree result;
      // The term is kept when the predicate holds for (firstCoef, firstDegree). The constant is
      // tested against NoDegree only when nonzero. Keeping both returns this; keeping only the term
      // zeroes the constant; keeping only the constant yields its leaf; keeping neither yields the
      // zero leaf.
      if (BoxesRunTime.unboxToBoolean(predicate.apply(this.firstCoef(), this.firstDegree()))) {
         result = !this.isConstantZero() && !BoxesRunTime.unboxToBoolean(predicate.apply(this.constant(), NoDegree.MODULE$)) ? new AddNode(this.firstCoef(), this.firstDegree(), CoefficientConstants.MODULE$.zero(), super.ordering()) : this;
      } else {
         result = !this.isConstantZero() && BoxesRunTime.unboxToBoolean(predicate.apply(this.constant(), NoDegree.MODULE$)) ? NodeFactory.MODULE$.leafFor(this.constant()) : NodeFactory.MODULE$.getZeroLeaf();
      }

      return result;
   }

   @Override
   public Coefficient coeffAt(final int i) {
      Coefficient coeff;
      // Index 0 gives firstCoef and any other index gives the constant. So coeffAt(5) returns the
      // constant, whereas component(5) throws.
      switch (i) {
         case 0:
            coeff = this.firstCoef();
            break;
         default:
            coeff = this.constant();
      }

      return coeff;
   }

   @Override
   public Degree termAt(final int i) {
      // Index 0 gives firstDegree and any other index gives NoDegree.
      Degree degree;
      switch (i) {
         case 0:
            degree = this.firstDegree();
            break;
         default:
            degree = NoDegree.MODULE$;
      }

      return degree;
   }

   @Override
   public Iterator degrees() {
      // Lists only firstDegree when constant is zero, otherwise firstDegree followed by NoDegree.
      return this.isConstantZero() ? Iterator$.MODULE$.single(this.firstDegree()) : Iterator$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{this.firstDegree(), NoDegree.MODULE$}));
   }

   @Override
   public Coefficient coefficientOf(final Degree d) {
      // Checks in order: a degree equal to firstDegree gives firstCoef, NoDegree gives the
      // constant even when it is zero, and anything else gives zero. If firstDegree itself equals
      // NoDegree, firstCoef wins.
      Degree own = this.firstDegree();
      Coefficient result;
      if (own == null) {
         if (d == null) {
            return this.firstCoef();
         }
      } else if (own.equals(d)) {
         return this.firstCoef();
      }

      matchesNone: {
         NoDegree none = NoDegree.MODULE$;
         if (none == null) {
            if (d == null) {
               break matchesNone;
            }
         } else if (none.equals(d)) {
            break matchesNone;
         }

         Coefficient zero = CoefficientConstants.MODULE$.zero();
         return zero;
      }

      result = this.constant();
      return result;
   }

   @Override
   public boolean isZero() {
      // Returns false for every AddNode. The zero results of scaled and restrict are returned as
      // the zero leaf instead.
      return false;
   }

   @Override
   public boolean hasNoIntegerZero() {
      // For example 2x+6 gives false; 4x+6 gives true.
      return !this.firstCoef().divides(this.constant());
   }

   @Override
   public boolean isConstant() {
      return false;
   }

   @Override
   public Coefficient coefficientGcd() {
      // firstCoef -3 gives 3.
      return this.firstCoef().abs();
   }

   @Override
   public Tree offsetBy(final Coefficient offset) {
      Tree result;
      // A zero offset keeps this instance rather than building an equal one.
      if (offset.isZero()) {
         result = this;
      } else {
         // Shifts only the constant: offset 3 on 2x+1 gives 2x+4.
         result = new AddNode(this.firstCoef(), this.firstDegree(), this.constant().plus(offset), super.ordering());
      }

      return result;
   }

   @Override
   public Tree plus(final Tree other, final DegreeOrdering order) {
      Tree result;
      // Sum of this and other. For equal terms, 2x+1 and 3x+4 become makeBinary(5, x, 5). For
      // different terms, the term ordered higher goes first in the MulNode.
      if (other instanceof ConstLeaf) {
         ConstLeaf leaf = (ConstLeaf)other;
         if (leaf.isZero()) {
            result = this;
         } else {
            // Adding the constant leaf 3 to 2x+1 gives 2x+4, keeping the ordering that was passed
            // in.
            result = new AddNode(this.firstCoef(), this.firstDegree(), this.constant().plus(leaf.constant()), order);
         }
      } else if (other instanceof AddNode) {
         AddNode that = (AddNode)other;
         // The sign of cmp decides which term leads the MulNode, or whether the terms merge.
         int cmp = order.compare(this.firstDegree(), that.firstDegree());
         if (cmp > 0) {
            result = new MulNode(this.firstCoef(), this.firstDegree(), that.firstCoef(), that.firstDegree(), this.constant().plus(that.constant()), order);
         } else {
            result = cmp < 0 ? new MulNode(that.firstCoef(), that.firstDegree(), this.firstCoef(), this.firstDegree(), this.constant().plus(that.constant()), order) : NodeFactory.MODULE$.makeBinary(this.firstCoef().plus(that.firstCoef()), this.firstDegree(), this.constant().plus(that.constant()), order);
         }
      } else {
         // Other node types must handle an AddNode themselves; passing it back here would recurse
         // without end.
         result = other.plus(this, order);
      }

      return result;
   }

   @Override
   public Tree minus(final Tree other, final DegreeOrdering order) {
      Tree result;
      if (other instanceof ConstLeaf) {
         ConstLeaf leaf = (ConstLeaf)other;
         if (leaf.isZero()) {
            result = this;
         } else {
            // Subtracting the constant leaf 3 from 2x+5 gives 2x+2.
            result = new AddNode(this.firstCoef(), this.firstDegree(), this.constant().minus(leaf.constant()), order);
         }
      } else if (other instanceof AddNode) {
         AddNode that = (AddNode)other;
         int cmp = order.compare(this.firstDegree(), that.firstDegree());
         if (cmp > 0) {
            // The other term's coefficient is negated. With x above y, 2x+1 minus 3y+4 gives
            // MulNode(2, x, -3, y, -3).
            result = new MulNode(this.firstCoef(), this.firstDegree(), that.firstCoef().negate(), that.firstDegree(), this.constant().minus(that.constant()), order);
         } else {
            // For equal degrees the terms merge: 5x+2 minus 3x+1 gives makeBinary(2, x, 1).
            result = cmp < 0 ? new MulNode(that.firstCoef().negate(), that.firstDegree(), this.firstCoef(), this.firstDegree(), this.constant().minus(that.constant()), order) : NodeFactory.MODULE$.makeBinary(this.firstCoef().minus(that.firstCoef()), this.firstDegree(), this.constant().minus(that.constant()), order);
         }
      } else if (other instanceof MulNode) {
         MulNode node = (MulNode)other;
         // A MulNode is subtracted by merging it in with factor -1, with this as the addend.
         result = NodeFactory.MODULE$.mergeAddendReversed(this, CoefficientConstants.MODULE$.minusOne(), node, order);
      } else {
         // Any other tree is combined as 1·this + (-1)·other.
         result = NodeFactory.MODULE$.mergeTrees(CoefficientConstants.MODULE$.one(), this, CoefficientConstants.MODULE$.minusOne(), other, order);
      }

      return result;
   }

   @Override
   public Tree mirror() {
      // Both parts are negated, so 2x+3 becomes -2x-3 with the same ordering.
      return new AddNode(this.firstCoef().negate(), this.firstDegree(), this.constant().negate(), super.ordering());
   }

   @Override
   public Tree scaled(final Coefficient factor) {
      // A factor equal to zero gives the zero leaf and a factor equal to one returns this. Any
      // other factor multiplies both parts: 3 on 2x+1 gives 6x+3.
      Tree result;
      isZeroFactor: {
         Coefficient constant = CoefficientConstants.MODULE$.zero();
         if (constant == null) {
            if (factor == null) {
               break isZeroFactor;
            }
         } else if (constant.equals(factor)) {
            break isZeroFactor;
         }

         constant = CoefficientConstants.MODULE$.one();
         if (constant == null) {
            if (factor == null) {
               return this;
            }
         } else if (constant.equals(factor)) {
            return this;
         }

         result = new AddNode(this.firstCoef().times(factor), this.firstDegree(), this.constant().times(factor), super.ordering());
         return result;
      }

      result = NodeFactory.MODULE$.getZeroLeaf();
      return result;
   }

   @Override
   public Tree scaleAndShift(final Coefficient factor, final Coefficient offset) {
      // Builds factor·this + offset: factor 2 and offset 5 on 3x+1 give 6x+7. Factor 1 with offset 0
      // returns this.
      return factor.isOne() && offset.isZero() ? this : NodeFactory.MODULE$.makeBinary(this.firstCoef().times(factor), this.firstDegree(), factor.times(this.constant()).plus(offset), super.ordering());
   }

   @Override
   public Tree divide(final Coefficient divisor) {
      // The check object is built even when divisor is one and the result is this.
      EmptinessCheck check = new EmptinessCheck(this, divisor);
      Settings settings = Settings.MODULE$;
      // The assertion is evaluated only when the Flag check is enabled in the NodeFactory context;
      // otherwise a zero divisor goes straight on to divideWithRemainder.
      Context ctx = NodeFactory.MODULE$.getContext();
      Flag flag = Flag.MODULE$;
      // precondition: the divisor must not be zero
      if (BoxesRunTime.unboxToBoolean(settings.enabledChecks().value().apply(flag, ctx))) {
         Assertions.check(!check.divisor.isZero());
      }

      // Keeps the quotient, _1(), of each divideWithRemainder result for firstCoef and constant.
      return divisor.isOne() ? this : new AddNode(this.firstCoef().divideWithRemainder(divisor)._1(), this.firstDegree(), this.constant().divideWithRemainder(divisor)._1(), super.ordering());
   }

   @Override
   public boolean sameAs(final Tree other) {
      boolean result;
      if (other instanceof AddNode) {
         AddNode that = (AddNode)other;
         Coefficient myCoef = this.firstCoef();
         Coefficient theirCoef = that.firstCoef();
         if (myCoef == null ? theirCoef == null : myCoef.equals(theirCoef)) {
            Degree myDegree = this.firstDegree();
            Degree theirDegree = that.firstDegree();
            if (myDegree == null) {
               if (theirDegree == null) {
                  return true;
               }
            } else if (myDegree.equals(theirDegree)) {
               return true;
            }
         }

         result = false;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean interactsWith(final Tree other) {
      boolean result;
      if (other instanceof AddNode) {
         AddNode that = (AddNode)other;
         if (this.firstCoef().plus(that.firstCoef()).isZero()) {
            Degree myDegree = this.firstDegree();
            Degree theirDegree = that.firstDegree();
            if (myDegree == null) {
               if (theirDegree == null) {
                  return true;
               }
            } else if (myDegree.equals(theirDegree)) {
               return true;
            }
         }

         result = false;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Coefficient firstCoef() {
      return this.firstCoef;
   }

   @Override
   public Degree firstDegree() {
      return this.firstDegree;
   }

   @Override
   public Set constants() {
      // Comes from firstDegree alone; the constant term adds no constants or variables.
      return this.firstDegree().constants();
   }

   @Override
   public Set variables() {
      return this.firstDegree().variables();
   }

   @Override
   public Iterator constantIterator() {
      return this.firstDegree().constants().iterator();
   }

   @Override
   public Iterator variableIterator() {
      return this.firstDegree().variables().iterator();
   }

   @Override
   public int hashCode() {
      // Uses the same three fields as equals, so equal nodes hash alike.
      return this.firstCoef().hashCode() * 17 + this.firstDegree().hashCode() + this.constant().hashCode() + 18733821;
   }

   @Override
   public boolean equals(final Object other) {
      if (!(other instanceof AddNode)) {
         return false;
      } else {
         AddNode that = (AddNode)other;
         Degree myDegree = this.firstDegree();
         Degree theirDegree = that.firstDegree();
         if (myDegree == null) {
            if (theirDegree != null) {
               return false;
            }
         } else if (!myDegree.equals(theirDegree)) {
            return false;
         }

         Coefficient myCoef = this.firstCoef();
         Coefficient theirCoef = that.firstCoef();
         if (myCoef == null) {
            if (theirCoef != null) {
               return false;
            }
         } else if (!myCoef.equals(theirCoef)) {
            return false;
         }

         Coefficient myConstant = this.constant();
         Coefficient theirConstant = that.constant();
         if (myConstant == null) {
            if (theirConstant != null) {
               return false;
            }
         } else if (!myConstant.equals(theirConstant)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public Object reorder(final DegreeOrdering newOrdering) {
      // Same as withOrdering, returned as Object to fit the reorder signature.
      return this.withOrdering(newOrdering);
   }

   public AddNode(final Coefficient firstCoef, final Degree firstDegree, final Coefficient constant, final DegreeOrdering ordering) {
      // The ordering is stored by the superclass and read back through super.ordering() when nodes
      // are rebuilt.
      super(ordering);
      this.firstCoef = firstCoef;
      this.firstDegree = firstDegree;
      this.constant = constant;
      // The constant must not be null; isZero is called on it here.
      this.constantIsZero = constant.isZero();
      Settings settings = Settings.MODULE$;
      Context checkCtx = NodeFactory.MODULE$.getContext();
      Toggle toggle = Toggle.MODULE$;
      // postcondition: the freshly built node must satisfy its invariant
      if (BoxesRunTime.unboxToBoolean(settings.enabledChecks().value().apply(toggle, checkCtx))) {
         // invariantHolds runs only when the Toggle check is enabled in the NodeFactory context.
         Assertions.check(this.invariantHolds());
      }

   }
}
