/*
 * Pair is the abstract base of pair nodes, such as SimplePair, which are listed in a PairList.
 */
package app.ast;

public abstract class Pair {
}
