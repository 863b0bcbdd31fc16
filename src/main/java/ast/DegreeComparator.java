package ast;

public class DegreeComparator extends Scanner {
    public final Expression expression;

    public DegreeComparator(Expression expression) {
        this.expression = expression;
    }
}
