/*
 * Sort-declaration node that gives only the name of the sort.
 */
package ast;

public class PlainSortDecl extends DeclSortC {
    public final String name;

    public PlainSortDecl(String name) {
        this.name = name;
    }
}
