/*
 * Abstract base for optional formal arguments: NoFormalArgs or WithFormalArgs.
 */
package ast;

public abstract class OptFormalArgs {
}
