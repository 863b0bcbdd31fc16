/*
 * Marker function option, one of those a ListFunOption may hold.
 */
package ast;

public class PartialFunOption extends FunOption {
}
