/*
 * FunctionSignature is a FunctionDecl that gives a function's name, its ordered sorted parameters
 * and its result sort, with no body term.
 */
package app.ast;

public class FunctionSignature extends FunctionDecl {
    public final Symbol name;
    public final SortedVarList parameters;
    public final Sort resultSort;

    public FunctionSignature(Symbol name, SortedVarList parameters, Sort resultSort) {
        this.name = name;
        this.parameters = parameters;
        this.resultSort = resultSort;
    }
}
