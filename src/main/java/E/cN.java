package E;

import scala.collection.mutable.StringBuilder;

/**
 * Stand-in for scala.collection.mutable.StringBuilder under its obfuscated name: h(x) is
 * append(x).
 */
public final class cN {
    private final StringBuilder builder = new StringBuilder();

    public cN h(Object x) {
        this.builder.append(x);
        return this;
    }

    @Override
    public String toString() {
        return this.builder.toString();
    }
}
