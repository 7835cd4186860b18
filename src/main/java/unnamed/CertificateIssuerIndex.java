/*
 * Index of trusted X.509 certificates by subject name, used to find which one signed a given
 * certificate. The constructor groups the certificates under their subject principal in insertion
 * order. findIssuer looks up the candidates whose subject equals the certificate's issuer and
 * returns the first whose public key verifies its signature.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements RootIndex {
    public final LinkedHashMap certsBySubject;

    public CertificateIssuerIndex(X509Certificate... trustedCerts) {
        super();
        LinkedHashMap certsBySubject = new LinkedHashMap();
        for (X509Certificate cert : trustedCerts) {
            X500Principal subject = cert.getSubjectX500Principal();
            // Several trusted certificates can share a subject, so each subject holds a set, and
            // equal certificates collapse into one entry.
            Object existing = certsBySubject.get(subject);
            if (existing == null) {
                existing = new LinkedHashSet();
                certsBySubject.put(subject, existing);
            }
            ((Set)existing).add(cert);
        }
        this.certsBySubject = certsBySubject;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Iterable<X509Certificate> certs = (Set)certsBySubject.get(issuer);
        if (certs == null)
            return null;

        X509Certificate issuerCert = null;
        for (X509Certificate candidate : certs) {
            try {
                cert.verify(candidate.getPublicKey());
                issuerCert = candidate;
                break;
            } catch (Exception e) {}
        }
        return (X509Certificate) issuerCert;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this
                || other instanceof CertificateIssuerIndex
                && AnimationHelper.areEqual(((CertificateIssuerIndex) other).certsBySubject, this.certsBySubject);
    }

    @Override
    public final int hashCode() {
        return certsBySubject.hashCode();
    }
}
