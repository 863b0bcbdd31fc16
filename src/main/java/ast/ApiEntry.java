/*
 * Entry node that wraps exactly one Api, fixed at construction.
 */
package ast;

public class ApiEntry extends Entry {
    public final Api api;

    public ApiEntry(Api api) {
        this.api = api;
    }
}
