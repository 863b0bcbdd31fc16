/*
 * One shared exception, created in the static block; readResolve returns it after deserialization.
 */
package market.match;

public final  class StopSignal extends java.lang.Exception {

    public static StopSignal MODULE$;

    static {
        new StopSignal();
    }

    private StopSignal() {
        MODULE$ = this;
    }

    private java.lang.Object readResolve() {
        return MODULE$;
    }
}
