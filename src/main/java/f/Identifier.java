package f;

/** An identifier, simple or indexed. */
public abstract class Identifier {
}
