package ast;

public class SingleDeclBinder extends DeclBinder {
    public final Tree declaration;

    public SingleDeclBinder(Tree declaration) {
        this.declaration = declaration;
    }
}
