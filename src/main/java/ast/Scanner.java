package ast;

public abstract class Scanner {
}
