/*
 * A sort value for bit-vectors that is identified only by its width.
 */
package encode;

import sorts.Sort;

/**
 * The sort of the bit-vectors of one width.
 */
public final class BitVectorSort extends Sort {
    private final int width;

    public BitVectorSort(int width) {
        this.width = width;
    }

    public int width() {
        return this.width;
    }

    @Override
    public boolean equals(Object o) {
        // Two bit-vector sorts are equal exactly when their widths match, so new BitVectorSort(8)
        // equals any other width-8 sort.
        return o instanceof BitVectorSort && ((BitVectorSort) o).width == this.width;
    }

    @Override
    public int hashCode() {
        // Using the width as the hash keeps hashCode consistent with equals.
        return this.width;
    }

    @Override
    public String toString() {
        return "BV" + this.width;
    }
}
