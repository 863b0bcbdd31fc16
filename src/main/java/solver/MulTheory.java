/*
 * Builds a theory from product atoms and derives linear facts from them. The constructor runs the
 * atoms through products and keeps their factors. solve makes a fresh Graph and Propagator on each
 * call and feeds the labelled inputs through a StateUpdater. It repeats fixpoint until the pending
 * set settles, then collects the done nodes into a list shared through an ObjectRef and turns them
 * into results, handing depth - 1 on. The other methods are lazy filter and map pipelines over
 * Scala iterators, each built from a helper function object that is given this theory.
 */
package solver;

import context.Context;
import expr.build.NodeFactory;
import expr.build.Tree;
import market.match.OrderList;
import monomial.DegreeOps;
import monomial.DegreeOrdering;
import planner.Budget;
import scala.Function0;
import scala.Tuple2;
import scala.collection.IndexedSeq;
import scala.collection.Iterable;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.BitSet;
import scala.collection.immutable.List;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.Set;
import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.ListBuffer;
import scala.runtime.ObjectRef;
import search.Candidate;

/**
 * The theory of products. Its inputs are product atoms x·y = p, given as args.Arguments; an atom
 * with a constant factor is a linear fact, such as x·1 = 3. solve saturates the inputs through a
 * Propagator and gives back each linear fact it derived, with what the fact rests on. The theory
 * owns the factors of the atoms it is made from.
 */
public class MulTheory {
    /**
     * Computed once in the constructor and immutable; factors() hands it out as is.
     */
    private final Set factors;

    public MulTheory(Iterable atoms, DegreeOrdering ordering) {
        // Each pair comes under both factor orders, so gathering into a Set leaves each factor
        // once.
        this.factors = this.factorsOf(this.products(atoms.iterator(), ordering));
    }

    public Set factors() {
        return this.factors;
    }

    /**
     * Solves the inputs whose indices are in labels. At depth 0 that gives the inputs themselves.
     * Otherwise they are saturated, and each linear fact derived (at most limit of them) gives a
     * Result whose premises are the solve of its labels one depth lower. The scope, budget and
     * flags are handed on.
     */
    public Seq solve(BitSet labels, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags) {
        // A depth of zero or less ends the recursion: there is no propagation, only the labelled
        // inputs in ascending label order. Example: labels {0, 2} over inputs [a, b, c] give [a,
        // c]. A label past the end of inputs makes apply throw.
        if (depth <= 0) {
            ListBuffer premises = new ListBuffer();
            for (Iterator indices = labels.iterator(); indices.hasNext(); ) {
                premises.$plus$eq(inputs.apply((Integer) indices.next()));
            }
            return premises.toList();
        }
        // A fresh store and propagator on each call, so nothing derived carries over between calls
        // or depths.
        Graph store = new Graph(ordering);
        Propagator propagator = new Propagator(store);
        // A mutable cell that starts as the empty list and is shared with the updater, which can
        // write into it while inputs are fed.
        ObjectRef holder = ObjectRef.create(Nil$.MODULE$);
        StateUpdater updater = new StateUpdater(this, store, propagator, holder);
        // zipWithIndex runs before the filter, so each index is the input's own position even when
        // an earlier entry was dropped.
        for (Iterator entries = inputs.iterator().zipWithIndex().filter(new NonNullEntryCheck(this)); entries.hasNext(); ) {
            Tuple2 entry = (Tuple2) entries.next();
            // Only labelled inputs reach the propagator.
            if (labels.contains(entry._2$mcI$sp())) {
                updater.apply(entry);
            }
        }
        // Each fixpoint is one pass in queue order; passes repeat until one changes nothing.
        scala.collection.immutable.Set before;
        do {
            // The snapshot is a Set, so only membership counts, not queue order.
            before = propagator.pendingNodes().toSet();
            // fixpoint returns the propagator to go on with, and the loop must keep that returned
            // one.
            propagator = propagator.fixpoint();
        } while (!propagator.pendingNodes().toSet().equals(before));
        // The holder has the trivial inputs; each linear fact derived is merged into it.
        NodeMapper mapper = new NodeMapper(this, holder);
        // Runs only after propagation has settled, so it sees the final pending nodes.
        for (Iterator done = propagator.pendingNodes().filter(new NodeDoneCheck(this)); done.hasNext(); ) {
            // The mapper also holds the cell, so each step builds on the list the earlier steps
            // left.
            holder.elem = mapper.apply(done.next());
        }
        // merge prepends, so reverse restores the order of arrival. take(limit) then keeps the
        // first limit results, and a limit of 0 or less gives an empty list.
        return ((List) holder.elem).reverse().iterator().filter(new NodeDoneCheck(this)).map(new NodePairer(this, ordering))
                .filter(new NonNullCheck(this)).map(new ResultBuilder(this, ordering, inputs, scope, budget, depth - 1, limit, flags, propagator))
                .take(limit).toList();
    }

    // The nodes with the node added, unless it is among them.
    public List merge(GraphNode node, List nodes) {
        // Prepends, so the newest comes first, and a repeat (by equals) leaves the list as it was.
        // Example: merge(c, [a, b]) gives [c, a, b], while merge(b, [a, b]) gives [a, b].
        return nodes.contains(node) ? nodes : nodes.$colon$colon(node);
    }

    // The equation that a linear node states, under the ordering.
    public Candidate candidateFor(GraphNode node, DegreeOrdering ordering) {
        // The node's rest is put into the given ordering before it is read as an equation.
        return DegreeOps.MODULE$.equationTerm((Tree) node.rest().reorder(ordering));
    }

    // The atoms whose factors are unit multiples of one variable, as ((x, y), (x·y, atom)) under
    // both orders of x and y.
    public Iterator products(Iterator atoms, DegreeOrdering ordering) {
        // The leaf check runs first, so ConstraintBuilder only sees atoms of the right shape, and
        // flatMap lets PairMapper give several entries per atom.
        return atoms.filter(new LeafPairCheck(this)).map(new ConstraintBuilder(this, ordering)).flatMap(new PairMapper(this));
    }

    // The factors of such products.
    public Set factorsOf(Iterator products) {
        // Entries that fail FirstNonNullCheck are dropped before NonNullMapper flattens the rest
        // into one Set.
        return products.filter(new FirstNonNullCheck(this)).flatMap(new NonNullMapper(this)).toSet();
    }

    // The linear combinations over the target's variables alone whose terms this theory owns.
    public Iterator over(Iterator combinations, Set target) {
        // Lazy: target is only read as the returned iterator is walked.
        return combinations.filter(new ContainsPredicate(this, target)).map(new IdentityTreeMapper(this));
    }

    public Tree sum(Iterator combinations, DegreeOrdering ordering) {
        // Folds from the zero leaf, so an empty iterator gives zero; PairCombiner joins each
        // combination into the running tree under the ordering.
        return (Tree) combinations.foldLeft(NodeFactory.MODULE$.getZeroLeaf(), new PairCombiner(this, ordering));
    }

    /**
     * The facts that bounds state, each a Result like those of solve: an entry is (term, its
     * bounds as an OpPair, (whether the lower bound is new, whether the upper is, _), the labels
     * the bounds rest on).
     */
    public Seq boundFacts(Iterator entries, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags) {
        // Filled only as a side effect of the foreach below, which uses up the entries iterator.
        ArrayBuffer sink = new ArrayBuffer();
        // Entries that fail FlagsPresentCheck never reach the sink.
        entries.filter(new FlagsPresentCheck(this)).foreach(new ConditionalUpdater(this, ordering, sink));
        // depth - 1 as in solve; unlike solve, nothing here cuts the results at limit, which is
        // only handed on.
        return sink.iterator().filter(new NonNullPairCheck(this))
                .map(new PairResultBuilder(this, ordering, inputs, scope, budget, depth - 1, limit, flags)).toList();
    }

    // The solve of each label set.
    public Iterator solveEach(Iterator labels, DegreeOrdering ordering, IndexedSeq inputs, OrderList scope, Budget budget, int depth, int limit, int flags) {
        // depth is passed unchanged, and since the map is lazy each solve runs only when its
        // element is read.
        return labels.map(new StepFunction(this, ordering, inputs, scope, budget, depth, limit, flags));
    }

    // The results whose facts are in normal form under the ordering.
    public Iterator under(Iterator results, DegreeOrdering ordering) {
        return results.filter(new FilterPredicate(this, ordering));
    }

    // The values of the source's solution, read anew on each call.
    public Function0 valuesOf(Context source) {
        return new ValuesSupplier(this, source);
    }
}
