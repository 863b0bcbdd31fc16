package M;

/**
 * Stand-in for scala.math.package$ under its obfuscated name: a(x, y) is max(x, y).
 */
public final class bh {
    public static final bh MODULE$ = new bh();

    private bh() {
    }

    public int a(int x, int y) {
        return scala.math.package$.MODULE$.max(x, y);
    }
}
