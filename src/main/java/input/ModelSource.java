package input;

/**
 * Where an SMT-LIB model comes from. An SmtParser keeps the source it was made for.
 */
public interface ModelSource {
}
