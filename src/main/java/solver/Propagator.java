/*
 * Runs a worklist of GraphNodes, each carrying a BitSet. The cache maps a node key to the list of
 * pending nodes under it, the queue orders those nodes by GraphOrdering, and the memo holds each
 * pending node's BitSet. update adds a node to all three, and pickNext takes the highest-priority
 * node still pending and removes it from all three. fixpoint drains this propagator, rewrites each
 * node through PropagateStep, and feeds the non-trivial results into a fresh Propagator over the
 * same graph.
 */
package solver;

import util.Disabled;
import util.Flag;
import util.Hook;
import util.Settings;
import scala.MatchError;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.reflect.ClassTag$;
import scala.runtime.BoxesRunTime;
import scala.runtime.ObjectRef;
import scala.collection.Iterable;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.BitSet;
import scala.collection.immutable.List;
import scala.collection.mutable.ArrayBuffer;
import scala.collection.mutable.HashMap;
import scala.collection.mutable.LinkedHashMap;
import scala.collection.mutable.PriorityQueue;
import util.Assertions;
import scala.Predef$;
import scala.collection.immutable.List$;
import scala.math.Ordering;

public class Propagator {
   private final Graph graph;
   private final Ordering ordering;
   /**
    * A LinkedHashMap keeps keys in first-insertion order, which sets the order of pendingNodes and
    * therefore which node nextState inspects.
    */
   private final LinkedHashMap cache;
   /**
    * The queue can hold nodes whose key solveNodeWith already dropped from the cache, so pickNext
    * checks every dequeued node against the cache.
    */
   private final PriorityQueue queue;
   private final HashMap memo;

   public Graph getStore() {
      return this.graph;
   }

   public Ordering getOrdering() {
      return this.ordering;
   }

   public LinkedHashMap getCache() {
      return this.cache;
   }

   public PriorityQueue getQueue() {
      return this.queue;
   }

   public HashMap getMemo() {
      return this.memo;
   }

   /**
    * A node with no memo entry makes HashMap.apply throw NoSuchElementException, so lookup is
    * valid only while the node is pending.
    */
   public BitSet lookup(GraphNode node) {
      return (BitSet) this.getMemo().apply(node);
   }

   public Iterator pendingNodes() {
      return this.getCache().valuesIterator().flatMap(new PendingList(this));
   }

   public GraphNode[] pendingArray() {
      return (GraphNode[]) this.pendingNodes().toArray(ClassTag$.MODULE$.apply(GraphNode.class));
   }

   /**
    * The queue can still hold stale nodes when the cache is empty. Only the cache decides whether
    * work remains.
    */
   public boolean isFinished() {
      return this.getCache().isEmpty();
   }

   /**
    * Only the first pending node is examined. If that node is not ready, or is trivial, the result
    * is None even when a later node would qualify.
    */
   public Option nextState() {
      Option result;
      if (this.isFinished()) {
         result = None$.MODULE$;
      } else {
         GraphNode node = (GraphNode) this.pendingNodes().next();
         result = node.isReady() && !node.isTrivial() ? new Some(node) : None$.MODULE$;
      }

      return result;
   }

   @Override
   public String toString() {
      return this.pendingNodes().zipWithIndex().filter(new DescribeCheck(this)).map(new DescribeLine(this)).mkString("\n");
   }

   public void update(GraphNode node, BitSet values) {
      Settings settings = Settings.MODULE$;
      Disabled disabled = Disabled.MODULE$;
      NodeHolder holder = new NodeHolder(this, node);
      Flag flag = Flag.MODULE$;
      // runtime assertion, only evaluated when the settings enable it
      if (BoxesRunTime.unboxToBoolean(settings.enabledChecks().value().apply(flag, disabled))) {
         Assertions.check(!holder.node.isTrivial());
      }

      List existing = (List) this.getCache().getOrElse(node.key(), new ComputeEntry(this));
      // A node already pending under its key changes nothing: after update(n, {1}) then update(n,
      // {2}), the memo keeps {1}.
      if (!existing.contains(node)) {
         // The node is prepended, so each key's list holds its newest node first.
         this.getCache().update(node.key(), existing.$colon$colon(node));
         this.getQueue().enqueue(Predef$.MODULE$.wrapRefArray(new GraphNode[]{node}));
         this.getMemo().update(node, values);
      }

   }

   public void forEachNode(Iterable nodes) {
      nodes.foreach(new ForEachRule(this));
   }

   /**
    * Dequeuing from an empty PriorityQueue throws NoSuchElementException, so call this only when
    * the queue is non-empty.
    */
   public Tuple2 pickNext() {
      GraphNode node = (GraphNode) this.getQueue().dequeue();
      List existing = (List) this.getCache().getOrElse(node.key(), new ComputeEntry(this));
      // diff removes one occurrence of the node. Example: existing [b, a] and node a give [b], and
      // the length falling from 2 to 1 shows that a was pending.
      List remaining = (List) existing.diff(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new GraphNode[]{node})));
      Tuple2 result;
      // a node that was no longer pending is skipped
      if (remaining.length() == existing.length()) {
         result = this.pickNext();
      } else {
         // Emptied keys are removed so that isFinished, which tests cache emptiness, becomes true
         // once every node has been taken.
         if (remaining.isEmpty()) {
            this.getCache().remove(node.key());
         } else {
            this.getCache().update(node.key(), remaining);
         }

         // The BitSet is read before the memo entry is removed, because lookup throws once the
         // entry is gone.
         BitSet values = this.lookup(node);
         this.getMemo().remove(node);
         result = new Tuple2(node, values);
      }

      return result;
   }

   /**
    * Keeps reducing the node by the first matching node in the store, folding in that match's memo
    * entry with TargetLookup as the fallback. It stops once the node is trivial or nothing matches.
    */
   public Tuple2 propagate(Propagator target, GraphNode node, BitSet values) {
      if (node.isTrivial()) {
         return new Tuple2(node, values);
      }

      Iterator matches = this.getStore().nodesFor(node.key()).iterator().flatMap(new MatchFilter(this, target));
      Tuple2 result;
      if (matches.hasNext()) {
         GraphNode match = (GraphNode) matches.next();
         GraphNode reduced = node.reduce(match);
         // The match's BitSet is unioned in, so values {1} with a match holding {3} give {1, 3}.
         BitSet combined = (BitSet) values.$bar((scala.collection.BitSet) this.getMemo().getOrElse(match, new TargetLookup(this, target, match)));
         result = reduced.isTrivial() ? new Tuple2(reduced, combined) : this.propagate(target, reduced, combined);
      } else {
         result = new Tuple2(node, values);
      }

      return result;
   }

   public Seq solveNodeWith(GraphNode node, BitSet values) {
      ArrayBuffer results = new ArrayBuffer();
      ArrayBuffer removed = new ArrayBuffer();
      // CollectTask visits each cache entry, filling results and the keys to drop. The keys are
      // removed only after the traversal ends, and the queue and memo are left untouched.
      this.getCache().foreach(new CollectTask(this, node, values, results, removed));
      this.getCache().$minus$minus$eq(removed);
      return results.toList();
   }

   /**
    * Drains this propagator completely, checking Hook once per round, and returns a new propagator
    * that holds the rewritten nodes.
    */
   public Propagator fixpoint() {
      Propagator result = new Propagator(this.getStore());

      while (!this.isFinished()) {
         Hook.MODULE$.check();
         Tuple2 next = this.pickNext();
         if (next == null) {
            throw new MatchError(next);
         }

         Tuple2 entry = new Tuple2(next._1(), next._2());
         GraphNode node = (GraphNode) entry._1();
         // The values sit in an ObjectRef so that PropagateStep can replace them while transform
         // runs.
         ObjectRef values = ObjectRef.create(entry._2());
         // transform runs before update, so any values written
         // through the ObjectRef during it are the ones passed to update.
         GraphNode propagated = node.transform(new PropagateStep(this, result, values));
         // A node reduced to 0 = 0 says nothing, and update takes no trivial node.
         if (!propagated.isTrivial()) {
            result.update(propagated, (BitSet) values.elem);
         }
      }

      return result;
   }

   public Propagator(Graph graph) {
      this.graph = graph;
      // The ordering must be assigned before the queue, because the queue is built from
      // getOrdering(), which returns it.
      this.ordering = new GraphOrdering(this);
      this.cache = new LinkedHashMap();
      this.queue = new PriorityQueue(this.getOrdering());
      this.memo = new HashMap();
   }
}
