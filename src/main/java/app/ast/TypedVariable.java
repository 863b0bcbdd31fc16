/*
 * TypedVariable is a SortedVar made of a variable name symbol and its sort.
 */
package app.ast;

public class TypedVariable extends SortedVar {
    public final Symbol name;
    public final Sort sort;

    public TypedVariable(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
