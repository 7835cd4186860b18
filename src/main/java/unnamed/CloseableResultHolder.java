/*
 * Holds a non-null key, a non-null clone of the given image result made by ImageResult.tryClone,
 * and the producer; refCount starts at 0 and closed at false.
 */
package unnamed;

public final class CloseableResultHolder {
    public final MenuItemImpl producer;
    public final ImageResult reference;
    public int refCount;
    public final Object key;
    public boolean closed;

    public CloseableResultHolder(Object key, ImageResult result, MenuItemImpl producer, int size) {
        key.getClass();
        this.key = key;
        ImageResult reference = ImageResult.tryClone(result);
        reference.getClass();
        this.reference = reference;
        this.producer = producer;
    }
}
