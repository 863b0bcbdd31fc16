/*
 * Pairs a datatype selector's name with the sort of the field it reads.
 */
package f;

/** (name sort). */
public class SelectorDecl extends SelectorDeclC {
    public final Symbol name;
    public final Sort sort;

    public SelectorDecl(Symbol name, Sort sort) {
        this.name = name;
        this.sort = sort;
    }
}
