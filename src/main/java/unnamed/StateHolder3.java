/*
 * Holds one ConfigSource, set once at construction and never replaced.
 */
package unnamed;

public final class StateHolder3 {
   public final ConfigSource delegate;

    public StateHolder3(ConfigSource config) {
        this.delegate = config;
    }
}
