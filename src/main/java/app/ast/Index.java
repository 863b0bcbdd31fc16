/*
 * Index is the abstract base of identifier indices, such as NumeralIndex, which are listed in an
 * IndexList.
 */
package app.ast;

public abstract class Index {
}
