/*
 * Sort is the abstract base of sorts: SimpleSort, or ParametricSort with argument sorts.
 */
package app.ast;

public abstract class Sort {
}
