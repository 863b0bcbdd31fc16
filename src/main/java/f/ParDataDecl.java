/*
 * Holds a parametric datatype declaration: the sort parameter symbols, in source order, and its
 * constructor declarations.
 */
package f;

/** (par (parameters) (constructors)). */
public class ParDataDecl extends MaybeParDataDecl {
    public final ListSymbol parameters;
    public final ListConstructorDeclC constructors;

    public ParDataDecl(ListSymbol parameters, ListConstructorDeclC constructors) {
        this.parameters = parameters;
        this.constructors = constructors;
    }
}
