/*
 * Type node for signed bit-vectors, with the width kept as text.
 */
package ast;

public class SignedBvType extends Type {
    public final String width;

    public SignedBvType(String width) {
        this.width = width;
    }
}
