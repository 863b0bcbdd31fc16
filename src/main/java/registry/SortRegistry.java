/*
 * Provides one shared instance through MODULE$; the private constructor prevents any other
 * instance.
 */
package registry;

/**
 * The registry of sorts known to the SMT-LIB side; encode.ModelParser keeps a reference to it.
 */
public final class SortRegistry {
    public static final SortRegistry MODULE$ = new SortRegistry();

    private SortRegistry() {
    }
}
