package expr.build;

/**
 * The linear combination under the name the inference checks give it; Tree implements it.
 */
public interface D_2 {
}
