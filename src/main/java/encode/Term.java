package encode;

/**
 * The node type of the term tree under the name the visitors and the sort inference use: the same
 * nodes as Expression (see there).
 */
public abstract class Term extends Expression {
}
