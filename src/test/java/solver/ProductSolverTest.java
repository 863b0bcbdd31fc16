/*
 * Tests the multiplication theory and its propagator on atoms x·y = z, each written as an
 * Arguments of three linear combinations. solve runs MulTheory over every input and maps each
 * derived equation to the inputs it rests on. The propagator tests resolve atoms to GraphNodes
 * against one store. They then drive update, propagate, pickNext and solveNodeWith directly to
 * check the pending queue and the label sets that record which inputs a node came from.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static market.match.OrderBookTest.checked;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import args.Arguments;
import expr.build.NodeFactory;
import expr.build.Tree;
import monomial.Degree;
import monomial.DegreeOrdering;
import monomial.Exponent;
import monomial.NoDegree;
import numbers.Coefficient;
import result.Result;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.IndexedSeq;
import scala.collection.Seq;
import scala.collection.immutable.BitSet;
import scala.collection.immutable.BitSet$;

public class ProductSolverTest {
    private static final Degree ONE = NoDegree.MODULE$;
    private final Exponent a = new Exponent("a");
    private final Exponent c = new Exponent("c");
    private final Exponent d = new Exponent("d");
    private final Exponent b = new Exponent("b");
    private final Exponent p = new Exponent("p");
    private final Exponent q = new Exponent("q");
    private final DegreeOrdering ord = new DegreeOrdering(a, c, d, b, p, q);

    // lc(2, a, 5, ONE) is 2a + 5.
    private Tree lc(Object... coefsAndTerms) {
        // Arguments are read as coefficient and term pairs; an odd trailing argument is dropped by
        // the integer division, and coefficients go through longValue, so any Number works.
        Object[] pairs = new Object[coefsAndTerms.length / 2];
        for (int i = 0; i < pairs.length; i++) {
            pairs[i] = new Tuple2(new Coefficient(BigInteger.valueOf(((Number) coefsAndTerms[2 * i]).longValue())), coefsAndTerms[2 * i + 1]);
        }
        return NodeFactory.MODULE$.fromSeq(Predef$.MODULE$.wrapRefArray(pairs).iterator(), ord);
    }

    private Arguments times(Degree x, Degree y, Degree product) {
        // Each factor and the product is one term with coefficient 1.
        return new Arguments(lc(1, x), lc(1, y), lc(1, product));
    }

    // x·1 = value, the linear fact x = value.
    private Arguments fixes(Degree x, int value) {
        return new Arguments(lc(1, x), lc(1, ONE), lc(value, ONE));
    }

    private static BitSet labels(int... indices) {
        // Bit i stands for input i, by its position in the inputs given to the theory.
        return (BitSet) BitSet$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(indices));
    }

    // Solves all inputs one depth deep: each derived fact's combination, with its premises.
    private Map<Tree, Seq> solve(Object... inputs) {
        IndexedSeq in = Predef$.MODULE$.wrapRefArray(inputs);
        int[] all = new int[inputs.length];
        for (int i = 0; i < all.length; i++) {
            all[i] = i;
        }
        // labels(all) selects every input, and the returned premises are then compared against the
        // input objects themselves.
        Seq results = new MulTheory(in, ord).solve(labels(all), ord, in, null, null, 1, 10, 0);
        Map<Tree, Seq> facts = new HashMap<Tree, Seq>();
        for (int i = 0; i < results.size(); i++) {
            Result r = (Result) results.apply(i);
            // Only equations are expected from these inputs; each is keyed by its combination, so
            // two results with one combination would keep the later premises.
            assertTrue(r.candidate().isEquation());
            facts.put(r.candidate().combination(), r.premises());
        }
        return facts;
    }

    private static Seq premises(Object... inputs) {
        return Predef$.MODULE$.wrapRefArray(inputs).toList();
    }

    private Propagator propagator() {
        return new Propagator(new Graph(ord));
    }

    private GraphNode node(Propagator propagator, Arguments atom) {
        return Resolver.MODULE$.resolve(atom, propagator.getStore());
    }

    @Test
    public void derivesLinearFactsWithWhatTheyRestOn() {
        // a·b = p, a = 2, a·b = q, and a·1 = a, which says nothing.
        Arguments abp = times(a, b, p);
        Arguments two = fixes(a, 2);
        Arguments abq = times(a, b, q);
        Map<Tree, Seq> facts = solve(abp, two, abq, new Arguments(lc(1, a), lc(1, ONE), lc(1, a)));
        assertEquals(3, facts.size());
        // a = 2 rests on itself alone; putting it into a·b = q gives 2b - q on both of them; p - q
        // also needs a·b = p. Premises come in input order.
        assertEquals(premises(two), facts.get(lc(1, a, -2, ONE)));
        assertEquals(premises(two, abq), facts.get(lc(2, b, -1, q)));
        assertEquals(premises(abp, two, abq), facts.get(lc(1, p, -1, q)));
        // Of those, a - 2 = 0 alone is over {a, b} and the factors a and b.
        MulTheory theory = new MulTheory(Predef$.MODULE$.wrapRefArray(new Object[]{abp, abq}), ord);
        // The derived keys come in the HashMap's iteration order, which does not matter here
        // because only one of them passes the filter.
        Object[] derived = facts.keySet().toArray();
        assertEquals(premises(lc(1, a, -2, ONE)), theory.over(Predef$.MODULE$.wrapRefArray(derived).iterator(),
                theory.factors()).toList());
    }

    @Test
    public void nodeReducedToNothingIsDroppedWithChecksOn() {
        // a·b = p and a·b = q give p - q = 0, which reduces p·1 = q to 0 = 0.
        final Arguments abp = times(a, b, p);
        final Arguments abq = times(a, b, q);
        final Arguments pq = new Arguments(lc(1, p), lc(1, ONE), lc(1, q));
        checked(new Runnable() {
            @Override
            public void run() {
                Map<Tree, Seq> facts = solve(abp, abq, pq);
                // Only one fact survives, and it rests on pq alone rather than on the two
                // products.
                assertEquals(1, facts.size());
                assertEquals(premises(pq), facts.get(lc(1, p, -1, q)));
            }
        });
    }

    @Test
    public void boundFactsRestOnTheInputs() {
        // a = 2 by both bounds, resting on input 0.
        Arguments two = fixes(a, 2);
        IndexedSeq in = Predef$.MODULE$.wrapRefArray(new Object[]{two});
        OpFinite bound = new OpFinite(new Coefficient(BigInteger.valueOf(2)));
        // The entry holds the variable a, its two bounds (both 2), a triple of flags and the
        // labels; label 0 maps back to the input two in the premises.
        Object entry = new scala.Tuple4(a, new OpPair(bound, bound), new scala.Tuple3(true, true, null), labels(0));
        Seq facts = new MulTheory(in, ord).boundFacts(Predef$.MODULE$.wrapRefArray(new Object[]{entry}).iterator(), ord, in, null, null, 1, 10, 0);
        assertEquals(premises(two), ((Result) facts.head()).premises());
    }

    @Test
    public void trivialNodeCancelsNoContradiction() {
        Propagator target = propagator();
        // a·1 = a is 0 = 0; 1·1 = 2 is 1 = 0.
        target.update(node(target, new Arguments(lc(1, a), lc(1, ONE), lc(1, a))), labels(1));
        GraphNode contradiction = node(target, new Arguments(lc(1, ONE), lc(1, ONE), lc(2, ONE)));
        // A fresh Propagator over the target's store propagates the node against target; the
        // result still carries only labels(0), so label 1 of the trivial node is never joined in.
        Tuple2 kept = new Propagator(target.getStore()).propagate(target, contradiction, labels(0));
        assertEquals(new Tuple2(contradiction, labels(0)), kept);
    }

    @Test
    public void fixpointTakesMoreThanOneRound() {
        // The first round meets a·b = p before c·d = b, c = 2 and d = 3 give b = 6.
        Arguments abp = times(a, b, p);
        Arguments cdb = times(c, d, b);
        Arguments two = fixes(c, 2);
        Arguments three = fixes(d, 3);
        Map<Tree, Seq> facts = solve(abp, cdb, two, three);
        // c = 2 and d = 3 turn c·d = b into b = 6, which then turns a·b = p into 6a - p = 0 on a
        // later round.
        assertEquals(premises(cdb, two, three), facts.get(lc(1, b, -6, ONE)));
        assertEquals(premises(abp, cdb, two, three), facts.get(lc(6, a, -1, p)));
    }

    @Test
    public void nodeAlreadyPendingIsLeftAsItWas() {
        Propagator propagator = propagator();
        propagator.update(node(propagator, fixes(a, 2)), labels(0));
        // Updating a node that is already pending, with other labels, keeps the first labels
        // rather than replacing or merging them.
        propagator.update(node(propagator, fixes(a, 2)), labels(1));
        assertEquals(1, propagator.pendingNodes().size());
        Tuple2 next = propagator.pickNext();
        assertEquals(labels(0), next._2());
        // Taking the only entry leaves the queue empty.
        assertTrue(propagator.isFinished());
    }

    @Test
    public void staleQueueEntryIsSkipped() {
        Propagator propagator = propagator();
        propagator.update(node(propagator, fixes(a, 2)), labels(0));
        GraphNode other = node(propagator, fixes(b, 3));
        propagator.update(other, labels(1));
        // a = 5 takes a = 2 out of the propagator (2 = 5 is false: 1 = 0), leaving its queue entry.
        Seq taken = propagator.solveNodeWith(node(propagator, fixes(a, 5)), labels(2));
        // Resolving the same atom twice gives equal nodes, so the expected 1·1 = 0 node can be
        // built afresh; its labels join 0 from a = 2 and 2 from a = 5.
        assertEquals(new Tuple2(node(propagator, new Arguments(lc(1, ONE), lc(1, ONE), lc(0, ONE))), labels(0, 2)), taken.head());
        // The queue still holds the entry for a = 2, but pickNext passes over it and returns b =
        // 3.
        assertEquals(other, propagator.pickNext()._1());
        assertTrue(propagator.isFinished());
    }

    @Test
    public void labelsAreUnionedAlongAReduction() {
        Propagator target = propagator();
        target.update(node(target, fixes(a, 2)), labels(1));
        target.update(node(target, fixes(b, 3)), labels(2));
        // a·b = p meets a = 2 (2b - p = 0), then b = 3: p - 6 = 0.
        Tuple2 reduced = new Propagator(target.getStore()).propagate(target, node(target, times(a, b, p)), labels(0));
        assertEquals(lc(1, p, -6, ONE), ((GraphNode) reduced._1()).rest());
        // Each step unions the labels of the node it used, so 0 from the product, 1 from a = 2 and
        // 2 from b = 3 give {0, 1, 2}.
        assertEquals(labels(0, 1, 2), reduced._2());
        assertFalse(((GraphNode) reduced._1()).isReady());
    }
}
