package solver;

/**
 * A bound of an integer interval: OpMinusInfinity, OpPlusInfinity or OpFinite, a finite value. A
 * term's lower and upper bounds make an OpPair.
 */
public abstract class Op {
}
