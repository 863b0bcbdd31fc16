package encode;

/**
 * The node type of the term tree under a third name: the same nodes as Expression and Term, and
 * the class every node extends, so that a node passes as any of the three.
 */
public abstract class Expr extends Term {
}
