/*
 * Type node that refers to a declared sort by its name.
 */
package ast;

public class SortType extends Type {
    public final String name;

    public SortType(String name) {
        this.name = name;
    }
}
