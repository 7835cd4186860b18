package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Picks which adapter applies to a TLS socket.
 */
public interface TlsSocketMatcher {

    // Whether this matcher handles the given socket
    boolean matchesSocket(SSLSocket sslSocket);

    // Creates the adapter for the given socket
    TlsSocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
