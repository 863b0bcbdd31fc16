/*
 * Type node for unsigned bit-vectors, with the width kept as text.
 */
package ast;

public class UnsignedBvType extends Type {
    public final String width;

    public UnsignedBvType(String width) {
        this.width = width;
    }
}
