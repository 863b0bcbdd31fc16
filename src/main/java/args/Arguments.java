/*
 * Fixed holder for a product atom's three arguments, stored in an array indexed 0 to 2.
 */
package args;

import expr.build.Tree;

/**
 * The arguments of a product atom x·y = p: get(0) is x, get(1) is y and get(2) is p. The factors
 * are linear combinations of at most one term and a constant; p is any linear combination. A
 * constant factor makes the atom a linear fact: x·1 = 3 states x = 3.
 */
public final class Arguments {
    private final Tree[] arguments;

    public Arguments(Tree x, Tree y, Tree p) {
        this.arguments = new Tree[]{x, y, p};
    }

    /**
     * An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public Tree get(int i) {
        return this.arguments[i];
    }
}
