/*
 * Abstract base for formal-argument forms, extended here by FormalArgList.
 */
package ast;

public abstract class FormalArgsC {
}
