package ast;

public class MulNode extends Expression {
    public final String name;

    public MulNode(String name) {
        this.name = name;
    }
}
