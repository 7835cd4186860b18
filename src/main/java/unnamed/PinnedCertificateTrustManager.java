/*
 * Checks a server certificate chain for a host through the platform's X509TrustManagerExtensions
 * and returns the chain that check yields. Equality and hashing use only the identity of the
 * wrapped trust manager, so two wrappers around the same manager are equal.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class PinnedCertificateTrustManager extends ah5 {
    public final X509TrustManager trustManager;

    public final X509TrustManagerExtensions extensions;

    public PinnedCertificateTrustManager(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PinnedCertificateTrustManager && ((PinnedCertificateTrustManager) obj).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(trustManager);
    }

    @Override
    public List f(List list, String host) {
        Object[] certificates = list.toArray(new X509Certificate[0]);

        try {
            // The chain is checked with the auth type "RSA" whatever its key type is. A
            // CertificateException becomes an SSLPeerUnverifiedException that keeps the original
            // as its cause.
            List trustedChain = this.extensions.checkServerTrusted((X509Certificate[]) certificates, "RSA", host);
            return trustedChain;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(e.getMessage());
            exception.initCause(e);
            throw sneakyThrow(exception);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at run time the given exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
