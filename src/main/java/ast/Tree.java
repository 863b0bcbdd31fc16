package ast;

public abstract class Tree {
}
