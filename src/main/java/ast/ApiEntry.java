package ast;

public class ApiEntry extends Scanner {
    public final NaryNode api;

    public ApiEntry(NaryNode api) {
        this.api = api;
    }
}
