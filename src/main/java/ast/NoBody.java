/*
 * Marker for a declaration without a body, the alternative to ExprBody.
 */
package ast;

public class NoBody extends OptBody {
}
