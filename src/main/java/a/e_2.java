package a;

/**
 * The integer coefficient under the name the inference checks give it; numbers.Coefficient
 * implements it. h() is isUnit and k() is negate.
 */
public interface e_2 {
    boolean h();

    e_2 k();
}
