package f;

/** An s-expression. */
public abstract class SExpr {
}
