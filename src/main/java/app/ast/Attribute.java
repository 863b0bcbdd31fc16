/*
 * Attribute is the abstract base of attribute nodes, such as KeywordAttribute with its keyword and
 * optional value.
 */
package app.ast;

public abstract class Attribute {
}
