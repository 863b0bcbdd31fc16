/*
 * Abstract base for function options, such as PartialFunOption and RelationalFunOption.
 */
package ast;

public abstract class FunOption {
}
