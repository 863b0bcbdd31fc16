/*
 * Abstract base type that declares no fields or methods of its own.
 */
package ast;

public abstract class Api {
}
