package unnamed;

/**
 * The status code and body text of a request; code -1 when no response arrived.
 */
public final class FetchResult {
    public int code;
    public String body;
}
