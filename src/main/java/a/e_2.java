package a;

/**
 * The integer coefficient under the name the inference checks give it; numbers.Coefficient
 * implements it.
 */
public interface e_2 {
    boolean isUnit();

    e_2 negate();
}
