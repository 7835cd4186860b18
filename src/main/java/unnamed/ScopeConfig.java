/*
 * ConfigProvider that holds a raw set of keys plus a transport target and a backend, all three
 * fixed at construction.
 */
package unnamed;

import java.util.Set;

public final class ScopeConfig implements ConfigProvider {
    public final Set keys;
    public final TransportTarget sink;
    public final TransportBackend provider;

    public ScopeConfig(Set keys, TransportTarget sink, TransportBackend provider) {
        this.keys = keys;
        this.sink = sink;
        this.provider = provider;
    }
}
