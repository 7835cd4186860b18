/*
 * Creates a Converter2 fetcher from a source fetch result and the fetch options.
 */
package unnamed;

public abstract interface FetcherFactory {
    abstract Converter2 createFetcher(SourceFetchResult fetchResult, FetchOptions options);
}
