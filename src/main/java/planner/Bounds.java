/*
 * Answers membership among the nonzero combinations, up to sign.
 */
package planner;

import expr.build.Tree;
import scala.collection.Seq;

/**
 * The linear combinations known to be nonzero: each t stands for t ≠ 0, which -t states too.
 */
public final class Bounds extends Snapshot {
    public Bounds(Seq contents) {
        super(contents);
    }

    public boolean contains(Tree t) {
        // Both signs are tried: with 2·x - y stored, a query for y - 2·x also matches.
        return this.contents().contains(t) || this.contents().contains(t.mirror());
    }
}
