/*
 * A value type around a string. Equality and hash use only the text, so two names with the same
 * text are interchangeable as map keys, and toString prints the bare text.
 */
package encode;

/**
 * The name of a formula, such as p0 (FormulaPartitioner's names).
 */
public final class FormulaName {
    private final String name;

    public FormulaName(String name) {
        this.name = name;
    }

    public String name() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FormulaName && ((FormulaName) o).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
