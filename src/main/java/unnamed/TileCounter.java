/*
 * Pairs a cached tile layer with a copy of its frame delay taken when this object is built.
 */
package unnamed;

public final class TileCounter {
    public final CachedTileLayer config;
    public final int configValue;

    public TileCounter(CachedTileLayer cachedTileLayer) {
        this.config = cachedTileLayer;
        this.configValue = cachedTileLayer.frameDelay;
    }
}
