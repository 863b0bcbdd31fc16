/*
 * Pairs the symbol naming a datatype with the list of its constructor declarations.
 */
package f;

/** (name constructors). */
public class OldDataDecl extends OldDataDeclC {
    public final Symbol name;
    public final ListConstructorDeclC constructors;

    public OldDataDecl(Symbol name, ListConstructorDeclC constructors) {
        this.name = name;
        this.constructors = constructors;
    }
}
