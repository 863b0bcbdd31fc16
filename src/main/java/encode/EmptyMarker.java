/*
 * A singleton with no fields or methods; only the MODULE$ instance exists, since the constructor
 * is private.
 */
package encode;

/**
 * A marker that holds no value (UnitIndexMapper maps every index to it).
 */
public final class EmptyMarker {
    public static final EmptyMarker MODULE$ = new EmptyMarker();

    private EmptyMarker() {
    }
}
