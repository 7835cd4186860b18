/*
 * Rebuilds a certificate chain that starts at the first certificate in the given list. Each step
 * first asks the trust root index for a trusted issuer of the current tail. If there is none, it
 * searches the remaining certificates for one that signed the tail and appends it. The walk ends
 * when a trusted certificate verifies as signed by itself, and it gives up after nine steps.
 * Checked exceptions leave filterItems unchecked through sneakyThrow.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Walks the chain of signing certificates from the leaf certificate's signer
 * to a trusted CA, collecting certificates along the way.
 */
public final class BasicCertificateChainCleaner extends AssetReader {
    public final RootIndex trustRootIndex;

    public BasicCertificateChainCleaner(RootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List filterItems(List certificates, String hostname) {
        try {
            // The deque is a separate collection, so matched issuers can be removed without
            // touching the caller's list; an empty list makes removeFirst throw, and the catch
            // rethrows that exception.
            ArrayDeque queue = new ArrayDeque(certificates);
            ArrayList result = new ArrayList();
            Object first = queue.removeFirst();
            result.add(first);
            boolean foundKnownRoot = false;
            // At most nine steps run before the chain is rejected as too long.
            for (int c = 0; c < 9; c++) {
                Object object = result.get(result.size() - 1);
                X509Certificate toVerify = (X509Certificate) object;
                X509Certificate trustedCertificate = this.trustRootIndex.findTrustedIssuer(toVerify);
                if (trustedCertificate != null) {
                    // When the leaf is itself the trusted certificate and nothing else has been
                    // added, it is not appended a second time.
                    if (result.size() > 1 || !toVerify.equals(trustedCertificate)) {
                        result.add(trustedCertificate);
                    }
                    // Self-verification marks a root and completes the chain; the path length is
                    // the number of certificates between leaf and root, e.g. leaf, intermediate,
                    // root gives size 3 and a required constraint of at least 1.
                    if (verifySignedBy(trustedCertificate, trustedCertificate, result.size() - 2)) {
                        return result;
                    }
                    // A trusted certificate that is not a verifiable root still counts, so running
                    // out of candidates later returns the chain instead of throwing.
                    foundKnownRoot = true;
                } else {
                    Iterator candidates = queue.iterator();
                    do {
                        if (!candidates.hasNext()) {
                            if (foundKnownRoot) {
                                return result;
                            }
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }

                        Object unverifiedIssuerObject = candidates.next();
                        X509Certificate unverifiedIssuer = (X509Certificate) unverifiedIssuerObject;

                        // The required path length is the count after the leaf; with only the leaf
                        // it is 0, which any CA passes and a non-CA (constraint -1) fails.
                        if (verifySignedBy(toVerify, unverifiedIssuer, result.size() - 1)) {
                            // Removing the matched issuer keeps the same certificate from being
                            // linked twice.
                            candidates.remove();
                            result.add(unverifiedIssuer);
                            break;
                        }
                    } while (true);
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
        } catch (Throwable thrown) {
            // SSLPeerUnverifiedException and any other throwable pass out unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof BasicCertificateChainCleaner && AnimationHelper.equalsNullSafe(((BasicCertificateChainCleaner) other).trustRootIndex, this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    /**
     * Checks issuer and subject names first, then the path-length limit, and only then the costly
     * signature check; any GeneralSecurityException from verify yields false.
     */
    public static boolean verifySignedBy(X509Certificate toVerify, X509Certificate publicKeyCert, int maxLength) {
        if (!AnimationHelper.equalsNullSafe(toVerify.getIssuerDN(), publicKeyCert.getSubjectDN())) {
            return false;
        }
        // getBasicConstraints returns -1 for non-CA certificates, so these fail whenever maxLength
        // is 0 or more.
        if (publicKeyCert.getBasicConstraints() < maxLength) {
            return false;
        }
        try {
            toVerify.verify(publicKeyCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException generalSecurityException) {
            return false;
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the compiler accepts rethrowing a checked
        // throwable; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
