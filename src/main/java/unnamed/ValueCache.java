package unnamed;

/**
 * Keyed store of ImageResult values, with lookup and insertion.
 */
public interface ValueCache {
    ImageResult get(Object key);

    ImageResult putEntry(Object key, ImageResult value);
}
