package ops;

/**
 * The kind of a quantifier: ForallOp or ExistsOp.
 */
public abstract class OpKind {
}
