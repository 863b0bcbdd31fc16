/*
 * Builds normalized expression trees from (Coefficient, Degree) term pairs and merges scaled
 * trees, picking the smallest node shape that fits: a ConstLeaf, an AddNode for one term plus a
 * constant, a MulNode for two terms plus a constant, or an NaryNode otherwise. The general path
 * fromSeq first flattens nested trees with collectInto, then stable-sorts the terms with
 * sortTerms, sums equal degrees in groupTerms and passes the result to fromTerms. The merge
 * methods (mergeTrees, mergeAddend, mergeAddendReversed, mergeCompound) combine already built
 * nodes directly and put the higher-ordered degree first. When no small shape applies, they fall
 * back to a TreeBuilder through buildTerms. One instance in MODULE$ holds the shared zero, one and
 * minus-one leaves, plus the context used to decide whether optional sortedness checks run.
 */
package expr.build;

import scala.collection.Iterator;
import scala.collection.Iterable;
import scala.collection.Seq;

import scala.collection.mutable.ArrayBuilder;
import scala.reflect.ClassTag$;

import scala.runtime.BoxesRunTime;

import numbers.Coefficient;
import numbers.CoefficientConstants;

import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.NoDegree;

import util.Context;
import util.Flag;
import util.Settings;

import scala.MatchError;
import scala.Predef$;
import util.Assertions;
import scala.Tuple2;
import scala.Tuple3;

/**
 * Singleton created by its own static initializer; every method is an instance method reached
 * through MODULE$.
 */
public final class NodeFactory {
    
    /**
     * Assigned inside the private constructor, so it is set as soon as the static initializer
     * runs.
     */
    public static NodeFactory MODULE$;
    
    static {
        // The constructor stores the new instance into MODULE$ itself, so the result of this
        // expression is not kept here.
        new NodeFactory();
    }
    
    /**
     * Context passed to the enabled-checks setting when deciding whether nested trees are checked
     * with Assertions.check.
     */
    private final Context defaultContext;
    
    /**
     * The three shared leaves are returned by leafFor and by the empty-input cases, so those
     * constants reuse one instance instead of allocating a new ConstLeaf each time.
     */
    private final Tree zeroLeaf;
    
    private final Tree oneLeaf;
    
    private final Tree minusOneLeaf;
    
    public  Context getContext ( ) {
        return this.defaultContext;
    }
    
    public  Tree getZeroLeaf ( ) {
        return this.zeroLeaf;
    }
    
    public  Tree getOneLeaf ( ) {
        return this.oneLeaf;
    }
    
    public  Tree getMinusOneLeaf ( ) {
        return this.minusOneLeaf;
    }
    
    /**
     * The order of steps matters. Flattening comes first so that terms of nested trees join the
     * sort. The sort works in place on pairs, which is why its result is not assigned. groupTerms
     * merges only neighbouring equal degrees, so it needs the sorted array.
     */
    public  Tree fromSeq (Iterator terms, DegreeOrdering ordering ) {
        Tuple2[] pairs;
        pairs = this.collectTerms(terms);
        this.sortTerms(pairs, ordering);
        return this.fromTerms(this.groupTerms(Predef$.MODULE$.wrapRefArray((Object[]) pairs)), ordering);
    }
    
    // Picks the smallest node type that can hold the given terms.
    private  Tree fromTerms (Tuple2[] pairs, DegreeOrdering ordering ) {
        // Sizes count terms after grouping, so degrees whose coefficients summed to zero are
        // already gone, and an input that cancels completely yields the zero leaf.
        switch (Predef$.MODULE$.refArrayOps((Object[]) pairs).size()) {
            case 0:
            {
                return this.getZeroLeaf();
            }
            case 1:
            {
                Object degree;
                // A single term becomes a constant leaf when its degree is NoDegree, otherwise an
                // AddNode with a zero constant; for example, (3, x) gives 3x + 0.
                degree = ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._2();
                return degree == null || !degree.equals(NoDegree.MODULE$)
                        ? new AddNode(((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._1()),
                        ((Degree) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._2()),
                        CoefficientConstants.MODULE$.zero(), ordering)
                        : this.leafFor(((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._1()));
            }
            case 2:
            {
                Object degree;
                // With two terms the last pair decides the shape. A NoDegree last entry is read as
                // the constant of an AddNode, so [(2,x),(5,NoDegree)] gives 2x + 5. Otherwise both
                // pairs become MulNode terms with a zero constant.
                degree = ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).last())._2();
                return degree == null || !degree.equals(NoDegree.MODULE$)
                        ? new MulNode(((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._1()),
                        ((Degree) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._2()),
                        ((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).last())._1()),
                        ((Degree) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).last())._2()),
                        CoefficientConstants.MODULE$.zero(), ordering)
                        : new AddNode(((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._1()),
                        ((Degree) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).head())._2()),
                        ((Coefficient) ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).last())._1()), ordering);
            }
            case 3:
            {
                Object degree;
                // Three terms fit a MulNode only when the last one is the NoDegree constant;
                // otherwise the switch breaks out to the NaryNode below.
                degree = ((Tuple2) Predef$.MODULE$.refArrayOps((Object[]) pairs).last())._2();
                if (degree == null || !degree.equals(NoDegree.MODULE$)) {
                    break;
                }
                return new MulNode(((Coefficient) pairs[0]._1()), ((Degree) pairs[0]._2()), ((Coefficient) pairs[1]._1()), ((Degree) pairs[1]._2()), ((Coefficient) pairs[2]._1()), ordering);
            }
            default:
                break;
        }
        // Reached for three terms without a trailing constant and for four or more; the grouped
        // array is handed over as it is.
        return new NaryNode(pairs, ordering);
    }
    
    public  Tree fromExpr (Iterable expr, DegreeOrdering ordering ) {
        // Delegates to fromSeq, so the same flatten, sort and group steps apply to the iterable's
        // terms.
        return this.fromSeq(expr.iterator(), ordering);
    }
    
    public  Tree wrap (Degree degree, DegreeOrdering ordering ) {
        // Returns 1·degree as a tree. A nested tree is returned unchanged, NoDegree maps to the
        // shared one leaf, and any other degree becomes an AddNode with coefficient one and a zero
        // constant.
        if (degree instanceof Tree) {
            Tree t;
            t = ((Tree) degree);
            // Optional consistency check of nested trees
            if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, this.getContext()))) {
                Assertions.check(t.isSortedBy(ordering));
            }
            return t;
        } else if (NoDegree.MODULE$.equals(degree)) {
            return this.getOneLeaf();
        } else {
            return new AddNode(CoefficientConstants.MODULE$.one(), degree, CoefficientConstants.MODULE$.zero(), ordering);
        }
    }
    
    public  Tree withCoefficient (Coefficient coef, Degree degree, DegreeOrdering ordering ) {
        // Builds coef·degree. A nested tree is rescaled through its own scaled method, NoDegree
        // collapses to the constant leaf for coef, and any other degree gets an AddNode with a
        // zero constant.
        if (degree instanceof Tree) {
            Tree t;
            t = ((Tree) degree);
            // When the check setting is on, the tree must pass isSortedBy for this ordering before it
            // is scaled.
            if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, this.getContext()))) {
                Assertions.check(t.isSortedBy(ordering));
            }
            return t.scaled(coef);
        } else if (NoDegree.MODULE$.equals(degree)) {
            return this.leafFor(coef);
        } else {
            return new AddNode(coef, degree, CoefficientConstants.MODULE$.zero(), ordering);
        }
    }
    
    public  Tree combineTerms (Coefficient coef, Degree degree, Coefficient coef2, DegreeOrdering ordering ) {
        // Builds coef·degree + coef2. For NoDegree both values are plain constants and are summed,
        // so coef 2 with coef2 3 gives the leaf 5. A nested tree applies both values through
        // scaleAndShift.
        if (degree instanceof Tree) {
            Tree t;
            t = ((Tree) degree);
            // Same optional sortedness check as in withCoefficient, run before the tree is scaled
            // and shifted.
            if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, this.getContext()))) {
                Assertions.check(t.isSortedBy(ordering));
            }
            return t.scaleAndShift(coef, coef2);
        } else if (NoDegree.MODULE$.equals(degree)) {
            return this.leafFor(coef.plus(coef2));
        } else {
            return new AddNode(coef, degree, coef2, ordering);
        }
    }
    
    /**
     * Zero, one and minus one coefficients map to the shared leaves by equals, so those constants
     * reuse one instance. Any other value gets a new ConstLeaf.
     */
    public  Tree leafFor (Coefficient coef ) {
        Coefficient zero;
        // The checks run in the order zero, one, minus one, and the first match returns its shared
        // leaf.
        zero = CoefficientConstants.MODULE$.zero();
        if (zero == null ? coef == null : zero.equals(coef)) {
            return this.getZeroLeaf();
        }
        Coefficient one;
        one = CoefficientConstants.MODULE$.one();
        if (one == null ? coef == null : one.equals(coef)) {
            return this.getOneLeaf();
        }
        Coefficient minusOne;
        minusOne = CoefficientConstants.MODULE$.minusOne();
        if (minusOne == null ? coef == null : minusOne.equals(coef)) {
            return this.getMinusOneLeaf();
        }
        // Other values are not cached, so two calls with the same coefficient give two distinct
        // leaves.
        return new ConstLeaf(coef);
    }
    
    public  Tree fromNode (Seq node, DegreeOrdering ordering ) {
        // Uses the same size-based choice as fromTerms, but the sequence is taken as given, with
        // no flattening, sorting or grouping. The shape choice reads any NoDegree constant from
        // the last entry, so the caller supplies the terms already ordered and with distinct
        // degrees.
        switch (node.size()) {
            case 0:
            {
                return this.getZeroLeaf();
            }
            case 1:
            {
                Object degree;
                degree = ((Tuple2) node.head())._2();
                return degree == null || !degree.equals(NoDegree.MODULE$)
                        ? new AddNode(((Coefficient) ((Tuple2) node.head())._1()), ((Degree) ((Tuple2) node.head())._2()), CoefficientConstants.MODULE$.zero(), ordering)
                        : this.leafFor(((Coefficient) ((Tuple2) node.head())._1()));
            }
            case 2:
            {
                Object degree;
                degree = ((Tuple2) node.last())._2();
                return degree == null || !degree.equals(NoDegree.MODULE$)
                        ? new MulNode(((Coefficient) ((Tuple2) node.head())._1()), ((Degree) ((Tuple2) node.head())._2()),
                        ((Coefficient) ((Tuple2) node.last())._1()), ((Degree) ((Tuple2) node.last())._2()),
                        CoefficientConstants.MODULE$.zero(), ordering)
                        : new AddNode(((Coefficient) ((Tuple2) node.head())._1()), ((Degree) ((Tuple2) node.head())._2()),
                        ((Coefficient) ((Tuple2) node.last())._1()), ordering);
            }
            case 3:
            {
                Object degree;
                degree = ((Tuple2) node.last())._2();
                if (degree == null || !degree.equals(NoDegree.MODULE$)) {
                    break;
                }
                return new MulNode(((Coefficient) ((Tuple2) node.apply(0))._1()), ((Degree) ((Tuple2) node.apply(0))._2()),
                        ((Coefficient) ((Tuple2) node.apply(1))._1()), ((Degree) ((Tuple2) node.apply(1))._2()),
                        ((Coefficient) ((Tuple2) node.apply(2))._1()), ordering);
            }
            default:
                break;
        }
        // Four or more entries, or three without a trailing constant, are copied into a fresh
        // Tuple2 array for the NaryNode.
        return new NaryNode(((Tuple2[]) node.toArray(ClassTag$.MODULE$.apply(Tuple2.class))), ordering);
    }
    
    public  Tree makeBinary (Coefficient coef, Degree degree, Coefficient coef2, DegreeOrdering ordering ) {
        // A zero leading coefficient drops the term and leaves only the constant, so 0·x + 5 gives
        // the leaf 5; a nonzero coefficient keeps an AddNode.
        return coef.isZero() ? this.leafFor(coef2) : new AddNode(coef, degree, coef2, ordering);
    }
    
    public  Tree mergeNodes (Coefficient coef, Degree degree, Coefficient coef2, Degree degree2, Coefficient coef3, DegreeOrdering ordering ) {
        // Drops whichever term has a zero coefficient. A zero first term defers to makeBinary,
        // which reduces to a leaf when coef2 is zero as well. A zero second term leaves an AddNode
        // holding the first term and coef3.
        return coef.isZero() ? this.makeBinary(coef2, degree2, coef3, ordering) : coef2.isZero() ? new AddNode(coef, degree, coef3, ordering) : new MulNode(coef, degree, coef2, degree2, coef3, ordering);
    }
    
    public  Tree mergeThree (Coefficient coef, Degree degree, Coefficient coef2, Degree degree2, Coefficient coef3, Degree degree3, Coefficient coef4, DegreeOrdering ordering ) {
        // Unlike mergeNodes, this does not test the three term coefficients for zero. The NoDegree
        // pair for coef4 is appended last only when coef4 is nonzero, so callers pass the three
        // terms already in the intended order.
        return new NaryNode(coef4.isZero() ? new Tuple2[]{new Tuple2(coef, degree), new Tuple2(coef2, degree2), new Tuple2(coef3, degree3)} : new Tuple2[]{new Tuple2(coef, degree), new Tuple2(coef2, degree2), new Tuple2(coef3, degree3), new Tuple2(coef4, NoDegree.MODULE$)}, ordering);
    }
    
    public  Tree fromIterable (Iterator terms, DegreeOrdering ordering ) {
        // Builds from an iterator without sorting or grouping. It reads at most three elements
        // before deciding, so small inputs never fill a buffer.
        if (terms.hasNext()) {
            Tuple2 t1;
            t1 = ((Tuple2) terms.next());
            if (terms.hasNext()) {
                Tuple2 t2;
                t2 = ((Tuple2) terms.next());
                if (terms.hasNext()) {
                    Tuple2 t3;
                    t3 = ((Tuple2) terms.next());
                    // Exactly three terms whose third has NoDegree fit a MulNode; any other case
                    // with three or more terms falls through to the builder.
                    if (!terms.hasNext()) {
                        Object degree3;
                        degree3 = t3._2();
                        if (degree3 != null && degree3.equals(NoDegree.MODULE$)) {
                            return new MulNode(((Coefficient) t1._1()), ((Degree) t1._2()), ((Coefficient) t2._1()), ((Degree) t2._2()), ((Coefficient) t3._1()), ordering);
                        }
                    }
                    ArrayBuilder builder;
                    builder = ArrayBuilder.make(ClassTag$.MODULE$.apply(Tuple2.class));
                    builder.$plus$eq(t1);
                    builder.$plus$eq(t2);
                    builder.$plus$eq(t3);
                    // Drains the rest of the iterator into the array, after the three elements
                    // already read.
                    builder.$plus$plus$eq(terms);
                    return new NaryNode(((Tuple2[]) builder.result()), ordering);
                } else {
                    Object degree2;
                    degree2 = t2._2();
                    // Two terms: a NoDegree second entry becomes the AddNode constant, otherwise
                    // both become terms of a MulNode with a zero constant.
                    if (degree2 == null || !degree2.equals(NoDegree.MODULE$)) {
                        return new MulNode(((Coefficient) t1._1()), ((Degree) t1._2()), ((Coefficient) t2._1()), ((Degree) t2._2()), CoefficientConstants.MODULE$.zero(), ordering);
                    } else {
                        return new AddNode(((Coefficient) t1._1()), ((Degree) t1._2()), ((Coefficient) t2._1()), ordering);
                    }
                }
            } else {
                Object degree1;
                degree1 = t1._2();
                // One term: NoDegree gives a constant leaf, any other degree an AddNode with a
                // zero constant.
                if (degree1 == null || !degree1.equals(NoDegree.MODULE$)) {
                    return new AddNode(((Coefficient) t1._1()), ((Degree) t1._2()), CoefficientConstants.MODULE$.zero(), ordering);
                } else {
                    return this.leafFor(((Coefficient) t1._1()));
                }
            }
        } else {
            // An empty iterator is the zero expression.
            return this.getZeroLeaf();
        }
    }
    
    private  Tuple2[] collectTerms (Iterator terms ) {
        ArrayBuilder builder;
        builder = ArrayBuilder.make(ClassTag$.MODULE$.apply(Tuple2.class));
        // Starts the recursive flattening with multiplier one, so top-level pairs are added
        // without rescaling.
        collectInto(terms, CoefficientConstants.MODULE$.one(), builder);
        return ((Tuple2[]) builder.result());
    }
    
    public  void sortTerms (Tuple2[] terms, DegreeOrdering ordering ) {
        // The sort is stable, so terms of equal degree keep their input order. It sorts the array
        // in place, which fromSeq relies on when it ignores the return value.
        scala.util.Sorting$.MODULE$.stableSort(terms, new DegreeComparator(ordering), ClassTag$.MODULE$.apply(Tuple2.class));
    }
    
    // Sums the coefficients of neighbouring terms with equal degree and drops zero sums.
    private  Tuple2[] groupTerms (Iterable terms ) {
        ArrayBuilder builder;
        builder = ArrayBuilder.make(ClassTag$.MODULE$.apply(Tuple2.class));
        Degree currentDegree;
        // A null start degree makes the first non-null degree open a new group, and the pending
        // zero coefficient is then skipped by the isZero test, so no empty group is emitted.
        currentDegree = null;
        Coefficient currentCoef;
        currentCoef = CoefficientConstants.MODULE$.zero();
        Iterator iter;
        iter = terms.iterator();
        while (iter.hasNext()) {
            Tuple2 pair;
            pair = ((Tuple2) iter.next());
            if (pair == null) {
                throw new MatchError(pair);
            }
            Coefficient coef;
            coef = ((Coefficient) pair._1());
            Degree degree;
            degree = ((Degree) pair._2());
            // Only adjacent entries merge, which is why the input is sorted beforehand. For
            // example, [(2,x),(3,x),(-5,x),(1,y)] sums x to 0, drops that group and keeps (1,y).
            if (degree == null ? currentDegree == null : degree.equals(currentDegree)) {
                currentCoef = currentCoef.plus(coef);
                continue;
            }
            // Flushes the finished group before starting the next one, skipping sums that
            // cancelled to zero.
            if (!currentCoef.isZero()) {
                builder.$plus$eq(new Tuple2(currentCoef, currentDegree));
            }
            currentDegree = degree;
            currentCoef = coef;
        }
        // The last group has no following degree to trigger a flush, so it is emitted after the
        // loop.
        if (!currentCoef.isZero()) {
            builder.$plus$eq(new Tuple2(currentCoef, currentDegree));
        }
        return ((Tuple2[]) builder.result());
    }
    
    public  Tree normalize (Seq node, DegreeOrdering ordering ) {
        // Entries are (Coefficient, Tree) pairs, and the result is their scaled sum. One entry is
        // rescaled directly, two go through the shape-aware mergeTrees, and three or more use a
        // TreeBuilder.
        switch (node.size()) {
            case 0:
            {
                return this.getZeroLeaf();
            }
            case 1:
            {
                Tuple2 pair;
                pair = ((Tuple2) node.apply(0));
                if (pair != null) {
                    Coefficient coef;
                    coef = ((Coefficient) pair._1());
                    Tree tree;
                    tree = ((Tree) pair._2());
                    // When the check setting is on for the default context, the tree is checked
                    // with isSortedBy before being scaled.
                    if (BoxesRunTime.unboxToBoolean(Settings.MODULE$.enabledChecks().value().apply(Flag.MODULE$, this.getContext()))) {
                        Assertions.check(tree.isSortedBy(ordering));
                    }
                    return tree.scaled(coef);
                }
                // A null pair has no coefficient or tree to read and raises MatchError.
                throw new MatchError(pair);
            }
            case 2:
            {
                return this.mergeTrees(((Coefficient) ((Tuple2) node.apply(0))._1()), ((Tree) ((Tuple2) node.apply(0))._2()), ((Coefficient) ((Tuple2) node.apply(1))._1()), ((Tree) ((Tuple2) node.apply(1))._2()), ordering);
            }
            default:
            {
                TreeBuilder builder;
                // The builder is used in the order addAll, finish, result, the same order
                // buildTerms uses.
                builder = new TreeBuilder(ordering);
                builder.addAll(node);
                builder.finish();
                return builder.result();
            }
        }
    }
    
    public  Tree normalizeIterator (Iterator terms, DegreeOrdering ordering ) {
        // Copies the whole iterator into an array before normalizing, so the iterator is exhausted
        // afterwards.
        return this.normalize(Predef$.MODULE$.wrapRefArray((Object[]) terms.toArray(ClassTag$.MODULE$.apply(Tuple2.class))), ordering);
    }
    
    // Builds coef1 * left + coef2 * right, collapsing into a small node where the shapes allow it.
    public  Tree mergeTrees (Coefficient coef1, Tree left, Coefficient coef2, Tree right, DegreeOrdering ordering ) {
        if (left instanceof ConstLeaf) {
            ConstLeaf leaf;
            leaf = ((ConstLeaf) left);
            if (right instanceof ConstLeaf) {
                ConstLeaf rightLeaf;
                rightLeaf = ((ConstLeaf) right);
                // Two constants combine into one constant leaf, and leafFor reuses the shared leaf
                // when the result is zero, one or minus one.
                return this.leafFor(leaf.constant().times(coef1).plus(rightLeaf.constant().times(coef2)));
            } else if (right instanceof AddNode) {
                AddNode addNode;
                addNode = ((AddNode) right);
                // The leaf folds into the AddNode constant. For example, 2·[3] + 1·(4x + 1) calls
                // makeBinary(4, x, 6 + 1) and gives the AddNode 4x + 7.
                return this.makeBinary(addNode.firstCoef().times(coef2), addNode.firstDegree(), leaf.constant().times(coef1).plus(addNode.constant().times(coef2)), ordering);
            } else if (right instanceof MulNode) {
                MulNode mulNode;
                mulNode = ((MulNode) right);
                // Both MulNode terms are scaled by coef2 and the leaf folds into the constant.
                // mergeNodes then drops any term whose scaled coefficient is zero, as it does when
                // coef2 is zero.
                return this.mergeNodes(mulNode.firstCoef().times(coef2), mulNode.firstDegree(), mulNode.secondCoef().times(coef2), mulNode.secondDegree(), leaf.constant().times(coef1).plus(mulNode.constant().times(coef2)), ordering);
            } else {
                return this.buildTerms(coef1, leaf, coef2, right, ordering);
            }
        } else if (left instanceof AddNode) {
            AddNode addNode;
            addNode = ((AddNode) left);
            if (right instanceof ConstLeaf) {
                ConstLeaf leaf;
                leaf = ((ConstLeaf) right);
                return this.makeBinary(addNode.firstCoef().times(coef1), addNode.firstDegree(), addNode.constant().times(coef1).plus(leaf.constant().times(coef2)), ordering);
            } else if (right instanceof AddNode) {
                AddNode addNode2;
                addNode2 = ((AddNode) right);
                int dCmp;
                // The degree that orders higher goes first. Equal degrees are summed into one
                // term, and a zero sum leaves only the constant through makeBinary.
                dCmp = ordering.compare(addNode.firstDegree(), addNode2.firstDegree());
                if (dCmp > 0) {
                    return this.mergeNodes(addNode.firstCoef().times(coef1), addNode.firstDegree(), addNode2.firstCoef().times(coef2), addNode2.firstDegree(), addNode.constant().times(coef1).plus(addNode2.constant().times(coef2)), ordering);
                } else if (dCmp < 0) {
                    return this.mergeNodes(addNode2.firstCoef().times(coef2), addNode2.firstDegree(), addNode.firstCoef().times(coef1), addNode.firstDegree(), addNode.constant().times(coef1).plus(addNode2.constant().times(coef2)), ordering);
                } else {
                    return this.makeBinary(addNode.firstCoef().times(coef1).plus(addNode2.firstCoef().times(coef2)), addNode.firstDegree(), addNode.constant().times(coef1).plus(addNode2.constant().times(coef2)), ordering);
                }
            } else if (right instanceof MulNode && coef1.isOne()) {
                // With coef1 equal to one the sum is addNode + coef2·mulNode, which
                // mergeAddendReversed computes. With coef2 equal to one it is mulNode +
                // coef1·addNode, which mergeAddend computes. Other coefficient pairs fall back to
                // buildTerms.
                return this.mergeAddendReversed(addNode, coef2, ((MulNode) right), ordering);
            } else if (right instanceof MulNode && coef2.isOne()) {
                return this.mergeAddend(((MulNode) right), coef1, addNode, ordering);
            } else {
                return this.buildTerms(coef1, addNode, coef2, right, ordering);
            }
        } else if (left instanceof MulNode) {
            MulNode mulNode;
            mulNode = ((MulNode) left);
            if (right instanceof ConstLeaf) {
                ConstLeaf leaf;
                leaf = ((ConstLeaf) right);
                // The leaf folds into the scaled MulNode constant, and mergeNodes drops scaled
                // terms that became zero.
                return this.mergeNodes(mulNode.firstCoef().times(coef1), mulNode.firstDegree(), mulNode.secondCoef().times(coef1), mulNode.secondDegree(), mulNode.constant().times(coef1).plus(leaf.constant().times(coef2)), ordering);
            } else if (right instanceof AddNode && coef1.isOne()) {
                // Same split as in the AddNode branch: the node with coefficient one keeps its
                // values, and only the other node is multiplied.
                return this.mergeAddend(mulNode, coef2, ((AddNode) right), ordering);
            } else if (right instanceof AddNode && coef2.isOne()) {
                return this.mergeAddendReversed(((AddNode) right), coef1, mulNode, ordering);
            } else if (right instanceof MulNode) {
                // Two MulNodes go to mergeCompound, which builds a small node only for
                // cancellations and otherwise uses buildTerms.
                return this.mergeCompound(coef1, mulNode, coef2, ((MulNode) right), ordering);
            } else {
                return this.buildTerms(coef1, mulNode, coef2, right, ordering);
            }
        } else {
            // Any other left tree type goes straight to the general builder.
            return this.buildTerms(coef1, left, coef2, right, ordering);
        }
    }
    
    public  Tree mergeThreeTerms (Coefficient c1, Tree t1, Coefficient c2, Tree t2, Coefficient c3, Tree t3, DegreeOrdering ordering ) {
        // Routes three scaled trees through normalize, which sends three entries to a TreeBuilder.
        return this.normalize(Predef$.MODULE$.wrapRefArray(new Tuple2[]{new Tuple2(c1, t1), new Tuple2(c2, t2), new Tuple2(c3, t3)}), ordering);
    }
    
    public  Tree buildTerms (Coefficient c1, Tree t1, Coefficient c2, Tree t2, DegreeOrdering ordering ) {
        // General fallback used when no small shape applies. The builder receives both scaled
        // trees and finish is called before result is read.
        TreeBuilder builder;
        builder = new TreeBuilder(ordering);
        builder.add(c1, t1, c2, t2);
        builder.finish();
        return builder.result();
    }
    
    public  Tree mergeAddend (MulNode mulNode, Coefficient addendCoef, AddNode addNode, DegreeOrdering ordering ) {
        // Computes mulNode + addendCoef·addNode and leaves the MulNode coefficients unscaled; a
        // zero addendCoef returns mulNode itself.
        if (addendCoef.isZero()) {
            return mulNode;
        } else {
            int dCmp;
            // The AddNode term is placed among the MulNode terms by the ordering, higher first.
            // When it matches a MulNode degree it is summed into that term, and mergeNodes drops
            // the term if the sum is zero.
            dCmp = ordering.compare(mulNode.firstDegree(), addNode.firstDegree());
            if (dCmp > 0) {
                int t3dCmp;
                t3dCmp = ordering.compare(mulNode.secondDegree(), addNode.firstDegree());
                if (t3dCmp > 0) {
                    return this.mergeThree(mulNode.firstCoef(), mulNode.firstDegree(), mulNode.secondCoef(), mulNode.secondDegree(), addNode.firstCoef().times(addendCoef), addNode.firstDegree(), mulNode.constant().plus(addNode.constant().times(addendCoef)), ordering);
                } else if (t3dCmp < 0) {
                    // The AddNode term falls between the two MulNode terms. For an ordering with
                    // x³ above x² above x, mulNode x³ + x plus the term x² gives the order x³, x²,
                    // x.
                    return this.mergeThree(mulNode.firstCoef(), mulNode.firstDegree(), addNode.firstCoef().times(addendCoef), addNode.firstDegree(), mulNode.secondCoef(), mulNode.secondDegree(), mulNode.constant().plus(addNode.constant().times(addendCoef)), ordering);
                } else {
                    return this.mergeNodes(mulNode.firstCoef(), mulNode.firstDegree(), mulNode.secondCoef().plus(addNode.firstCoef().times(addendCoef)), mulNode.secondDegree(), mulNode.constant().plus(addNode.constant().times(addendCoef)), ordering);
                }
            } else if (dCmp < 0) {
                // The AddNode term orders above the leading MulNode term, so it goes first,
                // followed by both MulNode terms in their stored order.
                return this.mergeThree(addNode.firstCoef().times(addendCoef), addNode.firstDegree(), mulNode.firstCoef(), mulNode.firstDegree(), mulNode.secondCoef(), mulNode.secondDegree(), mulNode.constant().plus(addNode.constant().times(addendCoef)), ordering);
            } else {
                return this.mergeNodes(mulNode.firstCoef().plus(addNode.firstCoef().times(addendCoef)), mulNode.firstDegree(), mulNode.secondCoef(), mulNode.secondDegree(), mulNode.constant().plus(addNode.constant().times(addendCoef)), ordering);
            }
        }
    }
    
    public  Tree mergeAddendReversed (AddNode addNode, Coefficient addendCoef, MulNode mulNode, DegreeOrdering ordering ) {
        // Mirror of mergeAddend that computes addNode + addendCoef·mulNode. Here the MulNode
        // coefficients and constant are scaled while the AddNode stays as it is, and a zero
        // addendCoef returns addNode itself.
        if (addendCoef.isZero()) {
            return addNode;
        } else {
            int dCmp;
            dCmp = ordering.compare(mulNode.firstDegree(), addNode.firstDegree());
            if (dCmp > 0) {
                int t3dCmp;
                t3dCmp = ordering.compare(mulNode.secondDegree(), addNode.firstDegree());
                if (t3dCmp > 0) {
                    return this.mergeThree(mulNode.firstCoef().times(addendCoef), mulNode.firstDegree(), mulNode.secondCoef().times(addendCoef), mulNode.secondDegree(), addNode.firstCoef(), addNode.firstDegree(), mulNode.constant().times(addendCoef).plus(addNode.constant()), ordering);
                } else if (t3dCmp < 0) {
                    return this.mergeThree(mulNode.firstCoef().times(addendCoef), mulNode.firstDegree(), addNode.firstCoef(), addNode.firstDegree(), mulNode.secondCoef().times(addendCoef), mulNode.secondDegree(), mulNode.constant().times(addendCoef).plus(addNode.constant()), ordering);
                } else {
                    // Equal degrees: the AddNode coefficient is added to the scaled second MulNode
                    // term, and mergeNodes removes that term if the sum is zero.
                    return this.mergeNodes(mulNode.firstCoef().times(addendCoef), mulNode.firstDegree(), mulNode.secondCoef().times(addendCoef).plus(addNode.firstCoef()), mulNode.secondDegree(), mulNode.constant().times(addendCoef).plus(addNode.constant()), ordering);
                }
            } else if (dCmp < 0) {
                return this.mergeThree(addNode.firstCoef(), addNode.firstDegree(), mulNode.firstCoef().times(addendCoef), mulNode.firstDegree(), mulNode.secondCoef().times(addendCoef), mulNode.secondDegree(), mulNode.constant().times(addendCoef).plus(addNode.constant()), ordering);
            } else {
                return this.mergeNodes(mulNode.firstCoef().times(addendCoef).plus(addNode.firstCoef()), mulNode.firstDegree(), mulNode.secondCoef().times(addendCoef), mulNode.secondDegree(), mulNode.constant().times(addendCoef).plus(addNode.constant()), ordering);
            }
        }
    }
    
    public  Tree mergeCompound (Coefficient coef1, MulNode a, Coefficient coef2, MulNode b, DegreeOrdering ordering ) {
        // Computes coef1·a + coef2·b for two MulNodes. A small node is built only when a
        // cancellation leaves at most two terms; every other case goes to buildTerms.
        int doCmp;
        doCmp = ordering.compare(a.firstDegree(), b.firstDegree());
        if (doCmp > 0) {
            Degree ad2;
            ad2 = a.secondDegree();
            Degree bo;
            bo = b.firstDegree();
            boolean cancels;
            // With a leading, the only cancellation tried is a's second term against b's first
            // term when their degrees match. On a zero sum the result keeps a's first term and b's
            // second term.
            if (!(ad2 == null ? bo == null : ad2.equals(bo))) {
                cancels = false;
            } else {
                cancels = a.secondCoef().times(coef1).plus(b.firstCoef().times(coef2)).isZero();
            }
            if (cancels) {
                return this.mergeNodes(a.firstCoef().times(coef1), a.firstDegree(), b.secondCoef().times(coef2), b.secondDegree(), a.constant().times(coef1).plus(b.constant().times(coef2)), ordering);
            } else {
                return this.buildTerms(coef1, a, coef2, b, ordering);
            }
        } else if (doCmp < 0) {
            Degree bTail;
            bTail = b.secondDegree();
            Degree ao;
            ao = a.firstDegree();
            boolean cancels;
            // Symmetric case: b leads, and b's second term may cancel a's first term, leaving b's
            // first term and a's second term.
            if (!(bTail == null ? ao == null : bTail.equals(ao))) {
                cancels = false;
            } else {
                cancels = b.secondCoef().times(coef2).plus(a.firstCoef().times(coef1)).isZero();
            }
            if (cancels) {
                return this.mergeNodes(b.firstCoef().times(coef2), b.firstDegree(), a.secondCoef().times(coef1), a.secondDegree(), a.constant().times(coef1).plus(b.constant().times(coef2)), ordering);
            } else {
                return this.buildTerms(coef1, a, coef2, b, ordering);
            }
        } else {
            Coefficient leadSum2;
            // With equal leading degrees the leads are summed, and only a zero sum lets the tails
            // merge like two AddNodes. For example, 2x²+3x+1 minus 2x²+5x+4 (coef2 = -1) cancels
            // x², sums x to -2 and gives the AddNode -2x - 3.
            leadSum2 = a.firstCoef().times(coef1).plus(b.firstCoef().times(coef2));
            if (leadSum2.isZero()) {
                int tailDCmp;
                tailDCmp = ordering.compare(a.secondDegree(), b.secondDegree());
                if (tailDCmp > 0) {
                    return this.mergeNodes(a.secondCoef().times(coef1), a.secondDegree(), b.secondCoef().times(coef2), b.secondDegree(), a.constant().times(coef1).plus(b.constant().times(coef2)), ordering);
                } else if (tailDCmp < 0) {
                    return this.mergeNodes(b.secondCoef().times(coef2), b.secondDegree(), a.secondCoef().times(coef1), a.secondDegree(), a.constant().times(coef1).plus(b.constant().times(coef2)), ordering);
                } else {
                    return this.makeBinary(b.secondCoef().times(coef2).plus(a.secondCoef().times(coef1)), a.secondDegree(), a.constant().times(coef1).plus(b.constant().times(coef2)), ordering);
                }
            } else {
                return this.buildTerms(coef1, a, coef2, b, ordering);
            }
        }
    }
    
    // Flattens nested trees into the buffer, scaling their terms by the multiplier.
    private final void collectInto (Iterator terms, Coefficient multiplier, ArrayBuilder buffer ) {
        // With a multiplier of one the original pair objects are reused; otherwise each leaf term
        // is rebuilt with the product of multiplier and coefficient.
        if (multiplier.isOne()) {
            while (terms.hasNext()) {
                Tuple2 t;
                t = ((Tuple2) terms.next());
                if (t == null) {
                    throw new MatchError(t);
                }
                Tuple3 t_cd;
                // The Tuple3 only splits the pair into the pair itself, its coefficient and its
                // degree.
                t_cd = new Tuple3(t, t._1(), t._2());
                Tuple2 pairOrig;
                pairOrig = ((Tuple2) t_cd._1());
                Coefficient coef;
                coef = ((Coefficient) t_cd._2());
                Degree deg;
                deg = ((Degree) t_cd._3());
                if (deg instanceof Tree) {
                    // A degree that is itself a tree is expanded in place, with its own terms
                    // scaled by this pair's coefficient. The recursion goes as deep as the
                    // nesting.
                    collectInto(((Tree) deg).terms(), coef, buffer);
                    continue;
                }
                buffer.$plus$eq(pairOrig);
            }
        } else {
            while (terms.hasNext()) {
                Tuple2 pc;
                pc = ((Tuple2) terms.next());
                if (pc == null) {
                    throw new MatchError(pc);
                }
                Coefficient coef;
                coef = ((Coefficient) pc._1());
                Degree deg;
                deg = ((Degree) pc._2());
                if (deg instanceof Tree) {
                    // Multipliers compound through the levels. With multiplier 2, a term (3, T)
                    // where T holds (1, x) and (4, NoDegree) recurses with 6 and adds (6, x) and
                    // (24, NoDegree).
                    collectInto(((Tree) deg).terms(), coef.times(multiplier), buffer);
                    continue;
                }
                buffer.$plus$eq(new Tuple2(multiplier.times(coef), deg));
            }
        }
    }
    
    public final boolean compareTerms (Tuple2 a, Tuple2 b, DegreeOrdering ordering ) {
        // True only when a's degree orders strictly above b's, so equal degrees give false.
        return ordering.compare(((Degree) a._2()), ((Degree) b._2())) > 0;
    }
    
    private  NodeFactory ( ) {
        super();
        // MODULE$ is assigned first; the context and the three shared leaves are then built once
        // for the life of the class.
        MODULE$ = this;
        this.defaultContext = Context.MODULE$;
        this.zeroLeaf = new ConstLeaf(CoefficientConstants.MODULE$.zero());
        this.oneLeaf = new ConstLeaf(CoefficientConstants.MODULE$.one());
        this.minusOneLeaf = new ConstLeaf(CoefficientConstants.MODULE$.minusOne());
    }
    
}
