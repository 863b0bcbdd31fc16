/*
 * Named LinkedList of function options, held by the function declarations.
 */
package ast;

import java.util.LinkedList;

public class ListFunOption extends LinkedList<FunOption> {
}
