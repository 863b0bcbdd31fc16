/*
 * Sort declaration that holds a name and a ListDeclCtorC, both fixed at construction.
 */
package ast;

public class AdtSortDecl extends DeclSortC {
    public final String name;
    public final ListDeclCtorC constructors;

    public AdtSortDecl(String name, ListDeclCtorC constructors) {
        this.name = name;
        this.constructors = constructors;
    }
}
