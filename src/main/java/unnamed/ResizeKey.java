/*
 * Key made of a source with a target width and height; the constructor rejects a null source with
 * a NullPointerException thrown by getClass.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class ResizeKey {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
    public final int height;
    public final ResizeSource source;
    public final int width;

    public ResizeKey(ResizeSource source, int width, int height) {
        source.getClass();
        this.source = source;
        this.width = width;
        this.height = height;
    }
}
