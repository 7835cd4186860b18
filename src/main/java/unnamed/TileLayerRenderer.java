package unnamed;

import android.graphics.Rect;

/**
 * Computes which tiles should be rendered to screen, and in which order.
 */
public abstract class TileLayerRenderer {

    public final Rect viewport = new Rect();
    /**
     * Is this tile layer horizontally wrapped, i.e. will the left edge wrap around the right edge of
     * the same tile layer?
     */
    public boolean wrapX = false;

    /**
     * Is this tile layer vertically wrapped, i.e. will the top edge wrap around the bottom edge of
     * the same tile layer?
     */
    public boolean wrapY = false;

    /**
     * The zoom level of this tile layer.
     */
    public int zoom;

    /**
     * Render callback for the child implementations.
     *
     * @param x    tile x index
     * @param y    tile y index
     * @param tile tile number
     */
    public abstract void onTileDrawn(int x, int y, long tile);

    /**
     * Called after all tiles of the viewport have been passed to {@link #onTileDrawn}.
     */
    public abstract void onRenderStart();

    /**
     * Called after the zoom level has been set, before any tile is passed to {@link #onTileDrawn}.
     */
    public abstract void onZoomChanged();

    /**
     * Computes the set of tiles (@see {@link #onTileDrawn}) that should be rendered for given
     * {@code zoom} level and {@code viewPort}. Be sure to set the {@link #wrapX} and {@link #wrapY}
     * fields, as they can alter the ending tile set.
     *
     * @param zoom     the current zoom level
     * @param viewPort {@link Rect} of the view port in pixels.
     */
    public final void renderViewport(double zoom, LongRect viewPort) {
        // The tile size grows with the fractional zoom; at zoom 3.5 a tile is tileSize times
        // 2^0.5, about 1.41 times as wide.
        final double tileSizePx =
                TileSystem.tileSize * Math.pow(2, zoom - TileMath.floor(zoom));

        // Pixel bounds become inclusive tile index bounds, and floor keeps negative coordinates on
        // the correct tile.
        viewport.left = TileMath.floor(viewPort.left / tileSizePx);
        viewport.top = TileMath.floor(viewPort.top / tileSizePx);
        viewport.right = TileMath.floor(viewPort.right / tileSizePx);
        viewport.bottom = TileMath.floor(viewPort.bottom / tileSizePx);

        this.zoom = TileMath.floor(zoom);
        onZoomChanged();
        // A layer has base tiles per axis at this integer zoom, for example 8 at zoom 3.
        final int base = 1 << this.zoom;
        for (int x = viewport.left; x <= viewport.right; x++) {
            for (int y = viewport.top; y <= viewport.bottom; y++) {
                // Without wrapping, tiles outside 0 to base-1 on an axis are skipped.
                if ((!wrapX && (x < 0 || x >= base))
                        || (!wrapY && (y < 0 || y >= base))) {
                    continue;
                }
                int index;
                // Indexes are folded into 0 to base-1; with base 8, x = 9 gives 1 and x = -3 gives
                // 5.
                if (x > 0) {
                    index = x % base;
                } else {
                    index = x;
                    while (index < 0) {
                        index += base;
                    }
                }

                int index1;
                if (y > 0) {
                    index1 = y % base;
                } else {
                    index1 = y;
                    while (index1 < 0) {
                        index1 += base;
                    }
                }
                // The caller receives the unwrapped x and y for placement and the wrapped indexes
                // inside the tile number.
                onTileDrawn(x, y, Preconditions2.packTile(this.zoom, index, index1));
            }
        }
        onRenderStart();
    }

}
