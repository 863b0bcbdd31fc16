/*
 * One signature in a group of recursive definitions: its name, its sorted parameters in order, and
 * the sort of its result.
 */
package f;

/** (name (parameters) resultSort). */
public class FunSignature extends FunSignatureC {
    public final Symbol name;
    public final ListESortedVarC parameters;
    public final Sort resultSort;

    public FunSignature(Symbol name, ListESortedVarC parameters, Sort resultSort) {
        this.name = name;
        this.parameters = parameters;
        this.resultSort = resultSort;
    }
}
