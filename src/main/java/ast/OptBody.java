/*
 * Abstract base for optional bodies: either NoBody or ExprBody.
 */
package ast;

public abstract class OptBody {
}
