/*
 * Immutable function-declaration node pairing a list of function options with a constant
 * declaration.
 */
package ast;

public class ConstFunDecl extends DeclFunC {
    public final ListFunOption options;
    public final DeclConstC declaration;

    public ConstFunDecl(ListFunOption options, DeclConstC declaration) {
        this.options = options;
        this.declaration = declaration;
    }
}
