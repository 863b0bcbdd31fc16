package ast;

public class TreeBuilder extends DeclSingleVarC {
    public final Type type;
    public final String name;

    public TreeBuilder(Type type, String name) {
        this.type = type;
        this.name = name;
    }
}
