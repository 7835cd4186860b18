/*
 * Answers every non-null URI with a single direct-connection entry, so no proxy is chosen, and
 * ignores reports of failed connections.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return ExecutorProvider.listOf(Proxy.NO_PROXY);
        }
        Log2.error("uri must not be null");
        return null;
    }
}
