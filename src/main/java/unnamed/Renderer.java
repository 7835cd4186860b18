/*
 * Contract for a tile renderer: tile creation, per-frame rendering, resizing, and a start and stop
 * lifecycle.
 */
package unnamed;

public interface Renderer {
    ImageResult createTile(int x, int y, int z);

    void render(RequestBuilder2 requestBuilder, ItemStore itemStore, FrameRenderer frameRenderer, int mode);

    void resize(int width, int height);

    void start();

    void stop();
}
