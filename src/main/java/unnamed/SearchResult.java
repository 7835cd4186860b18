/*
 * A plain mutable holder that pairs a request with its response; both fields start null.
 */
package unnamed;

public final class SearchResult {
    public AppHelpers request;
    public HandlerExecutor response;
}
