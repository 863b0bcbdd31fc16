/*
 * Stateless marker: MODULE$ is the only instance, since the constructor is private.
 */
package x;

/**
 * The assertion context of the inference code: the certificate steps and the certificate
 * scheduler.
 */
public final class InferenceContext {
    public static final InferenceContext MODULE$ = new InferenceContext();

    private InferenceContext() {
    }
}
