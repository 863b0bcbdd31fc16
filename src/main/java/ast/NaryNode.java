package ast;

public abstract class NaryNode {
}
