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

/**
 * Work list over graph nodes. The cache keeps the pending nodes under each node key, the queue
 * orders them, and the memo holds each node's values until it is picked.
 */
public class Propagator {
   private final Graph graph;
   private final M.ah ordering;
   private final E.bB cache;
   private final E.cn queue;
   private final E.aA memo;

   public Graph getStore() {
      return this.graph;
   }

   public M.ah getGraph() {
      return this.ordering;
   }

   public E.bB getCache() {
      return this.cache;
   }

   public E.cn getQueue() {
      return this.queue;
   }

   public E.aA getMemo() {
      return this.memo;
   }

   public D.d_2 lookup(GraphNode node) {
      return (D.d_2) this.getMemo().a(node);
   }

   public A.aI pendingNodes() {
      return this.getCache().k().d(new PendingFilter(this));
   }

   public GraphNode[] pendingArray() {
      return (GraphNode[]) this.pendingNodes().a(ClassTag$.MODULE$.apply(GraphNode.class));
   }

   public boolean isFinished() {
      return this.getCache().C_();
   }

   public Option nextState() {
      Option result;
      if (this.isFinished()) {
         result = None$.MODULE$;
      } else {
         GraphNode node = (GraphNode) this.pendingNodes().h();
         // Only the head pending node is considered. If it is not ready, or is trivial, the result
         // is None even when other pending nodes are ready.
         result = node.isReady() && !node.isTrivial() ? new Some(node) : None$.MODULE$;
      }

      return result;
   }

   @Override
   public String toString() {
      return this.pendingNodes().X_().f(new DescribeNode(this)).c(new DescribeLine(this)).a("\n");
   }

   /**
    * A node already pending under its key is ignored, and the values it was first given are kept.
    * Otherwise it is enqueued and its values are memoised.
    */
   public void update(GraphNode node, D.d_2 values) {
      Settings settings = Settings.MODULE$;
      Disabled disabled = Disabled.MODULE$;
      NodeHolder holder = new NodeHolder(this, node);
      Flag flag = Flag.MODULE$;
      // runtime assertion, only evaluated when the settings enable it
      if (BoxesRunTime.unboxToBoolean(((z.Q_2) settings.current().checker()).a(flag, disabled))) {
         z.an.MODULE$.a(!holder.node.isTrivial());
      }

      D.V existing = (D.V) this.getCache().a(node.key(), new ComputeEntry(this));
      if (!existing.h_(node)) {
         this.getCache().b(node.key(), new D.a_2(node, existing));
         this.getQueue().a(z.an.MODULE$.a((Object[]) new GraphNode[]{node}));
         this.getMemo().b(node, values);
      }

   }

   public void forEachNode(A.ad nodes) {
      nodes.a(new ForEachRule(this));
   }

   /**
    * Recurses once for every stale queue entry it skips. The node found is removed from the cache,
    * and its memo entry is read and then cleared.
    */
   public Tuple2 pickNext() {
      GraphNode node = (GraphNode) this.getQueue().I();
      D.V existing = (D.V) this.getCache().a(node.key(), new ComputePoly(this));
      D.V remaining = (D.V) existing.a((A.D_2) D.W.MODULE$.c(z.an.MODULE$.a((Object[]) new GraphNode[]{node})));
      Tuple2 result;
      // a node that was no longer pending is skipped
      if (remaining.h_() == existing.h_()) {
         result = this.pickNext();
      } else {
         // An emptied key is dropped instead of being left behind with no pending nodes.
         if (remaining.C_()) {
            this.getCache().o(node.key());
         } else {
            this.getCache().b(node.key(), remaining);
         }

         D.d_2 values = this.lookup(node);
         // Clearing the memo after the read lets a later update of the same node record fresh
         // values.
         this.getMemo().o(node);
         result = new Tuple2(node, values);
      }

      return result;
   }

   /**
    * Keeps reducing the node by the first matching node in the store, folding in that match's memo
    * entry with SolveTask as the fallback. It stops once the node is trivial or nothing matches.
    */
   public Tuple2 propagate(Propagator target, GraphNode node, D.d_2 values) {
      if (node.isTrivial()) {
         return new Tuple2(node, values);
      }

      A.aI matches = ((A.bp) node.key().root().nodesIn(this.getStore())).K().d(new MatchFilter(this, target));
      Tuple2 result;
      if (matches.g()) {
         GraphNode match = (GraphNode) matches.h();
         GraphNode reduced = node.reduce(match);
         D.d_2 combined = (D.d_2) values.a((A.i_2) this.getMemo().a(match, new SolveTask(this, target, match)));
         result = reduced.isTrivial() ? new Tuple2(reduced, combined) : this.propagate(target, reduced, combined);
      } else {
         result = new Tuple2(node, values);
      }

      return result;
   }

   public A.bN solveNodeWith(GraphNode node, D.d_2 values) {
      E.f_2 results = new E.f_2();
      E.f_2 removed = new E.f_2();
      // Removal runs only after the traversal over the cache has finished, never during it.
      this.getCache().b(new CollectTask(this, node, values, results, removed));
      this.getCache().b((A.dM) removed);
      return results.B();
   }

   /**
    * Drains this propagator into a fresh one over the same store, calling Hook.check once per
    * node.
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
         ObjectRef values = ObjectRef.create((D.d_2) entry._2());
         // Java evaluates arguments left to right, so transform runs first and any values written
         // through the ObjectRef during it are the ones passed to update.
         result.update(node.transform(new PropagateStep(this, result, values)), (D.d_2) values.elem);
      }

      return result;
   }

   public Propagator(Graph graph) {
      this.graph = graph;
      // The ordering must be assigned before the queue, because the queue is built from
      // getGraph(), which returns it.
      this.ordering = new GraphOrdering(this);
      this.cache = new E.bB();
      this.queue = new E.cn(this.getGraph());
      this.memo = new E.aA();
   }
}
