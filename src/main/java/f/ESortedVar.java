/*
 * A sorted variable: a symbol paired with its sort, both held in final fields.
 */
package f;

/** (name sort). */
public class ESortedVar extends ESortedVarC {
    public final Symbol name;
    public final Sort sort;

    public ESortedVar(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
