package unnamed;

/**
 * Position-indexed storage of image results.
 */
public interface ItemStore {
    void clear();
    void insertAt(int position, ImageResult item);
    void replaceAt(int position, ImageResult item);
    boolean hasAt(int position);
    ImageResult getAt(int position);
    ImageResult getHead();
    ImageResult getTail();
}
