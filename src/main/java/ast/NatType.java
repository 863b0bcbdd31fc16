/*
 * Type node with no fields, standing for the natural-number type.
 */
package ast;

public class NatType extends Type {
}
