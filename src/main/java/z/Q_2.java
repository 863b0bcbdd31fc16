package z;

/**
 * Stand-in for scala.Function2 under its obfuscated name: a(x, y) is apply(x, y).
 */
public abstract class Q_2 extends O.i_2 {
}
