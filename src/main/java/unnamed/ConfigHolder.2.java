package unnamed;

/**
 * Only holds an ApplicationComponent; it has no behaviour of its own.
 */
public final class ConfigHolder implements Lifecycle2, Disposable3 {
    public final ApplicationComponent config;

    public ConfigHolder(ApplicationComponent config) {
        this.config = config;
    }
}
