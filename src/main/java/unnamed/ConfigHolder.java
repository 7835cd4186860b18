/*
 * Pairs a config with its own ConfigCache, created with argument 4.
 */
package unnamed;

public final class ConfigHolder {
    public final Config config;
    public final ConfigCache cache;

    public ConfigHolder(Config config) {
        this.config = config;
        this.cache = new ConfigCache(4);
    }
}
