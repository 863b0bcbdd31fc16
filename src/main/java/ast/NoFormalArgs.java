/*
 * Marker for absent formal arguments, the alternative to WithFormalArgs.
 */
package ast;

public class NoFormalArgs extends OptFormalArgs {
}
