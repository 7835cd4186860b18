/*
 * Matches SSL sockets that Conscrypt recognizes, but only while ConscryptExtensionsAdapter reports
 * support. Each matched socket gets a fresh extensions adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements TlsSocketMatcher {
   @Override
   public final boolean matchesSocket(SSLSocket sslSocket) {
      return ConscryptExtensionsAdapter.isSupported && Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public final TlsExtensionsAdapter createAdapter(SSLSocket sslSocket) {
      return new ConscryptExtensionsAdapter();
   }
}
