/*
 * Binder node holding a list of variable declarations for one quantifier.
 */
package ast;

public class MultiDeclBinder extends DeclBinder {
    public final ListDeclVarC declarations;

    public MultiDeclBinder(ListDeclVarC declarations) {
        this.declarations = declarations;
    }
}
