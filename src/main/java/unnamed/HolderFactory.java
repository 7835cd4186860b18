/*
 * Single-method factory that turns an ImageInfo at an index, plus options and a callback, into a
 * HolderResult.
 */
package unnamed;

public interface HolderFactory {
    HolderResult createHolder(ImageInfo imageInfo, int index, HolderOptions options, HolderCallback callback);
}
