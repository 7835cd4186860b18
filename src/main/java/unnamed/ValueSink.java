package unnamed;

/**
 * Receives a single value.
 */
public interface ValueSink {
    void put(Object obj);
}
