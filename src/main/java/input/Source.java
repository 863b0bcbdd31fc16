/*
 * Supplies a sequence of linear combinations through its single contents method.
 */
package input;

/**
 * Where a set of linear combinations (expr.build.Tree) comes from, such as a planner.Snapshot.
 */
public interface Source {
    scala.collection.Seq contents();
}
