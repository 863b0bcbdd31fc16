/*
 * Stateless marker whose private constructor leaves MODULE$ as the single instance.
 */
package util;

/**
 * The assertion context of the linear-combination code (expr.build.NodeFactory.getContext()).
 */
public final class Context {
    public static final Context MODULE$ = new Context();

    private Context() {
    }
}
