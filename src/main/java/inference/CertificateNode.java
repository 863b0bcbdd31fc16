/*
 * Bundles a certificate with the sequence of formulas it still assumes and an integer identifier
 * that tells nodes apart; the constructor stores all three as given and the getters return them
 * unchanged.
 */
package inference;

import scala.collection.Seq;

/**
 * A partial certificate in the ConstraintSolver: the certificate, the assumed formulas it still
 * waits for, and a number that tells nodes apart.
 */
public final class CertificateNode {
    private final Certificate certificate;

    private final Seq openFormulas;

    private final int id;

    public CertificateNode(Certificate certificate, Seq openFormulas, int id) {
        this.certificate = certificate;
        this.openFormulas = openFormulas;
        this.id = id;
    }

    public Certificate getCertificate() {
        return this.certificate;
    }

    public Seq getOpenFormulas() {
        return this.openFormulas;
    }

    public int getId() {
        return this.id;
    }
}
