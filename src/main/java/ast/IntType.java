/*
 * Type node with no fields, standing for the integer type.
 */
package ast;

public class IntType extends Type {
}
