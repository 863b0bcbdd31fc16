package z;

/**
 * Stand-in for scala.Serializable under its obfuscated name.
 */
public interface aU extends scala.Serializable {
}
