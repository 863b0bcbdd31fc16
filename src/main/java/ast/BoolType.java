/*
 * Type subclass with no fields, so its instances carry no data beyond their class.
 */
package ast;

public class BoolType extends Type {
}
