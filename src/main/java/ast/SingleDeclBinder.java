/*
 * Binder node holding exactly one variable declaration for a quantifier.
 */
package ast;

public class SingleDeclBinder extends DeclBinder {
    public final DeclVarC declaration;

    public SingleDeclBinder(DeclVarC declaration) {
        this.declaration = declaration;
    }
}
