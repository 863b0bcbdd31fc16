/*
 * Holds the constructor declarations of a datatype that takes no sort parameters.
 */
package f;

/** (constructors). */
public class MonoDataDecl extends MaybeParDataDecl {
    public final ListConstructorDeclC constructors;

    public MonoDataDecl(ListConstructorDeclC constructors) {
        this.constructors = constructors;
    }
}
