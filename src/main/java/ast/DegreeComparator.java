package ast;

public class DegreeComparator extends Entry {
    public final Expression expression;

    public DegreeComparator(Expression expression) {
        this.expression = expression;
    }
}
