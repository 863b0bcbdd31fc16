/*
 * SortedVar is the abstract base of sorted variables, such as TypedVariable, in a SortedVarList.
 */
package app.ast;

public abstract class SortedVar {
}
