/*
 * Empty abstract type that declares no fields or methods.
 */
package ast;

public abstract class ArgC {
}
