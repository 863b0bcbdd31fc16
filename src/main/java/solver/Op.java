package solver;

/**
 * A bound of an integer interval: OpZero is minus infinity, OpOne plus infinity and OpDegree a
 * finite value. A term's lower and upper bounds make an OpPair.
 */
public abstract class Op {
}
