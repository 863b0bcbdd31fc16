/*
 * Marker for an absent argument list, the alternative to WithArgs.
 */
package ast;

public class NoArgs extends OptArgs {
}
