/*
 * Abstract node type that declares no fields or methods.
 */
package ast;

public abstract class Block {
}
