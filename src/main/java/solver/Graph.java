/*
 * Indexes the nodes of one term ordering by key, so that a node can find the nodes it may be
 * reduced against. GraphNode.of adds every node it builds. For a key, nodesFor returns the nodes
 * filed under that key; for a product key it also returns the linear facts that fix one of the
 * factors, which GraphNode.reduce uses to eliminate the product.
 */
package solver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import monomial.DegreeOrdering;
import scala.collection.JavaConverters;

/**
 * The store of the nodes made under one term ordering, by key.
 */
public final class Graph {
    private final DegreeOrdering ordering;
    /**
     * The per-key sets keep insertion order and drop any later node equal to one already stored.
     */
    private final HashMap<GraphNode.Key, LinkedHashSet<GraphNode>> nodes = new HashMap<GraphNode.Key, LinkedHashSet<GraphNode>>();

    public Graph(DegreeOrdering ordering) {
        this.ordering = ordering;
    }

    public DegreeOrdering ordering() {
        return this.ordering;
    }

    // A trivial node (0 = 0) reduces nothing, so it is not kept.
    void add(GraphNode node) {
        if (!node.isTrivial()) {
            this.nodes.computeIfAbsent(node.key(), k -> new LinkedHashSet<GraphNode>()).add(node);
        }
    }

    // The nodes of the key and, for a product x·y, the linear facts that fix x or y.
    scala.collection.Iterable nodesFor(GraphNode.Key key) {
        // Copies the stored set, so later additions do not change the returned collection.
        ArrayList<GraphNode> found = new ArrayList<GraphNode>(this.nodes.getOrDefault(key, new LinkedHashSet<GraphNode>()));
        // A null y marks a single-term key; only product keys look further.
        if (key.y != null) {
            for (GraphNode.Key factor : new GraphNode.Key[]{new GraphNode.Key(key.x, null), new GraphNode.Key(key.y, null)}) {
                for (GraphNode node : this.nodes.getOrDefault(factor, new LinkedHashSet<GraphNode>())) {
                    if (node.fixesTerm()) {
                        found.add(node);
                    }
                }
            }
        }
        return JavaConverters.collectionAsScalaIterableConverter(found).asScala();
    }
}
