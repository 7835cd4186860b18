/*
 * Immutable holder that pairs a header Renderable with a values Map and a long expiry, all fixed
 * in the constructor.
 */
package unnamed;

import java.util.Map;

public final class CachedPayload {
    public final Renderable header;
    public final Map values;
    public final long expiry;

    public CachedPayload(Renderable header, Map values, long expiry) {
        this.header = header;
        this.values = values;
        this.expiry = expiry;
    }
}
