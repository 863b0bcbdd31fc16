/*
 * Constant-list entry wrapping a single constant declaration, set once at construction.
 */
package ast;

public class ConstantDecl extends DeclConstantC {
    public final DeclConstC declaration;

    public ConstantDecl(DeclConstC declaration) {
        this.declaration = declaration;
    }
}
