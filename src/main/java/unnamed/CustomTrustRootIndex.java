/*
 * Looks up a trusted root certificate for a given certificate by calling a stored Method through
 * reflection on an X509TrustManager. The trust manager is the receiver and the certificate is the
 * only argument. The pair of fields also gives the object value equality.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements RootIndex {

    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public X509Certificate a(X509Certificate cert) {
        try {
            // The result must be a TrustAnchor or null; any other type throws ClassCastException
            // at the cast below.
            Object anchor = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, cert);
            // A null anchor means no trusted root was found, so return null.
            if (anchor == null) {
                return null;
            }
            return ((TrustAnchor) anchor).getTrustedCert();
        }
        catch(IllegalAccessException e) {
            // An access failure is treated as an unexpected state and surfaces as an
            // AssertionError rather than as a lookup miss.
            throw new AssertionError("unable to get issues and signature", e);
        }
        catch(InvocationTargetException e) {
            // An exception thrown inside the invoked method counts as no root found, the same as a
            // null anchor.
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equal when this is the same instance, or when the other object is a CustomTrustRootIndex
        // whose trust manager and method are both equal.
        if (this != other) {
            if(other instanceof CustomTrustRootIndex) {
                if (this.trustManager.equals(((CustomTrustRootIndex)other).trustManager)) {
                    if (!this.findByIssuerAndSignatureMethod.equals(((CustomTrustRootIndex)other).findByIssuerAndSignatureMethod)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int multiplier = 31;
        // Uses the same two fields that equals compares, so equal objects hash alike: the
        // trustManager hash times 31 plus the method hash.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * multiplier);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder sb = builder.append("CustomTrustRootIndex(trustManager=");
        sb.append(this.trustManager);
        sb.append(", findByIssuerAndSignatureMethod=");
        sb.append(this.findByIssuerAndSignatureMethod);
        sb.append(")");
        return builder.toString();
    }
}
