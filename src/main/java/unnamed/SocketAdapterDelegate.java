/*
 * TLS extensions adapter that forwards to a real adapter created lazily by a socket matcher.
 * isSupported asks the matcher. configure and selectProtocol fetch the delegate for the socket,
 * creating it on the first matching socket. They do nothing, or return null, when no delegate
 * exists. supportsAlpn always reports true.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class SocketAdapterDelegate implements TlsExtensionsAdapter {

    public final TlsSocketMatcher socketAdapterFactory;
    public TlsExtensionsAdapter delegate;

    public SocketAdapterDelegate(TlsSocketMatcher socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean supportsAlpn() {
        return true;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        // Support is decided per socket by the matcher, independently of whether a delegate
        // already exists.
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public void configure(SSLSocket sslSocket, String str, List list) throws IOException, NoSuchMethodException {
        TlsExtensionsAdapter adapter = getDelegate(sslSocket);
        // Without a delegate the socket is left unconfigured.
        if (adapter != null) {
            adapter.configure(sslSocket, str, list);
        }
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsExtensionsAdapter adapter = getDelegate(sslSocket);
        if (adapter != null) {
            return adapter.selectProtocol(sslSocket);
        }
        // Null is returned when no delegate could be obtained.
        return null;
    }

    // Lazily creates the delegate once a socket is recognised by the factory.
    public synchronized TlsExtensionsAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Once set, the delegate is reused for every later socket without asking the matcher
        // again; the instance lock ensures at most one is created.
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketAdapterFactory.createAdapter(sslSocket);
        }
        return this.delegate;
    }
}
