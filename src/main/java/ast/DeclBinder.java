package ast;

/**
 * Abstract base for binder forms: SingleDeclBinder and MultiDeclBinder extend it.
 */
public abstract class DeclBinder {
}
