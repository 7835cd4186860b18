/*
 * Contract for TLS socket helpers: checking that a socket is supported, configuring it, reporting
 * ALPN support, and reading the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsExtensionsAdapter {
    void configure(SSLSocket sslSocket, String str, List list) throws IOException, NoSuchMethodException;

    boolean isSupported(SSLSocket sSLSocket);

    boolean supportsAlpn();

    String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
