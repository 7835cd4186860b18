/*
 * Draws radar tiles for a RadarTilesOverlay and tallies their states in the overlay's
 * TileStateCounter. onRenderStart enables the counter and runs its queued runnables. onTileDrawn
 * counts each tile and, when a canvas is set, paints the tile into its projected bounds.
 * onZoomChanged resets the counts and disables the counter. A StatefulBitmapDrawable's usage count
 * is raised for the length of each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashSet;

public final class TileDrawer extends TileLayerRenderer {
    /**
     * Tiles are drawn only while this is non-null; they are still counted without it.
     */
    public Canvas canvas;
    public final RadarTilesOverlay owner;

    public TileDrawer(RadarTilesOverlay overlay) {
        this.owner = overlay;
    }

    @Override
    public final void onRenderStart() {
        TileStateCounter cache = this.owner.tileCache;
        cache.enabled = true;

        for (Runnable acquisition : (LinkedHashSet<Runnable>) cache.tiles) {
            if (acquisition != null) {
                acquisition.run();
            }
        }
    }

    @Override
    public final void onTileDrawn(int leftTile, int topTile, long tileZoom) {
        RadarTilesOverlay overlay = this.owner;
        Drawable tile = overlay.tileProvider.getTile(tileZoom);
        TileStateCounter cache = overlay.tileCache;
        // Every tile adds to total, and each known state adds to exactly one of the other
        // counters; an unknown state is logged and the tile is not drawn.
        cache.total++;
        if (tile == null) {
            cache.noData++;
        } else {
            int state = StatefulBitmapDrawable.findSpecialState(tile);
            switch (state) {
                case -4:
                    cache.noData++;
                    break;
                case -3:
                    cache.stale++;
                    break;
                case -2:
                    cache.empty++;
                    break;
                case -1:
                    cache.unlocked++;
                    break;
                default:
                    Logger4.log("Unknown state: " + state);
                    return;
            }
        }

        if (this.canvas != null) {
            boolean isStateful = tile instanceof StatefulBitmapDrawable;
            StatefulBitmapDrawable statefulTile = isStateful ? (StatefulBitmapDrawable) tile : null;
            if (tile != null) {
                MapProjection projection = overlay.projection;
                Rect tileBounds = overlay.clipBounds;
                // When clipBounds already exists, the edges below are written straight into it,
                // and the draw later reads that same rectangle.
                if (tileBounds == null) {
                    tileBounds = new Rect();
                }

                // Each edge is the tile index times projection.scale, rounded, projected and then
                // clamped to int; the right and bottom edges use index + 1, so neighbouring tiles
                // share an edge. With a scale of 256, tile 3 spans 768 to 1024 before projection.
                int leftMercatorX =
                        TileSystem.clampToInt(projection.longitudeToX(Math.round(leftTile * projection.scale), false));
                int topMeractorY =
                        TileSystem.clampToInt(projection.latitudeToY(Math.round(topTile * projection.scale), false));
                int rightMercatorX =
                        TileSystem.clampToInt(projection.longitudeToX(Math.round((leftTile + 1) * projection.scale), false));
                int bottomMercatorY =
                        TileSystem.clampToInt(projection.latitudeToY(Math.round((topTile + 1) * projection.scale), false));
                tileBounds.left = leftMercatorX;
                tileBounds.top = topMeractorY;
                tileBounds.right = rightMercatorX;
                tileBounds.bottom = bottomMercatorY;
                if (isStateful) {
                    // The usage count is raised before availability is checked, so an unavailable
                    // tile releases its extra count before skipping the draw.
                    synchronized (statefulTile) {
                        statefulTile.usageCount++;
                    }
                }

                // Every path from here releases the count exactly once: after a failed
                // availability check, on an exception before it is rethrown, or after a normal
                // draw.
                try {
                    // An unavailable tile is released and not drawn.
                    if (isStateful && !statefulTile.isAvailable()) {
                        isStateful = false;
                        statefulTile.endUsingDrawable();
                        return;
                    }

                    Canvas target = this.canvas;
                    Rect drawBounds = overlay.clipBounds;
                    // Clearing the colour filter stops a filter set elsewhere from tinting this
                    // tile.
                    tile.setColorFilter(null);
                    tile.setBounds(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
                    tile.draw(target);
                } catch (Throwable e) {
                    if (isStateful) {
                        statefulTile.endUsingDrawable();
                    }
                    throw e;
                }

                if (isStateful) {
                    statefulTile.endUsingDrawable();
                }
            }
        }

    }

    @Override
    public final void onZoomChanged() {
        Rect tilesRect = this.viewport;
        // The viewport holds inclusive tile indices, so a viewport from 2 to 5 across and 1 to 3
        // down needs 4 × 3 = 12 tiles.
        int requiredBytes = (tilesRect.right - tilesRect.left + 1) * (tilesRect.bottom - tilesRect.top + 1);
        BitmapPool bitmapPool = this.owner.tileProvider.bitmapPool;
        // The pool's figure only grows, so zooming to a smaller viewport leaves the larger value
        // in place.
        if (bitmapPool.requiredBytes < requiredBytes) {
            bitmapPool.requiredBytes = requiredBytes;
        }

        TileStateCounter tileCache = this.owner.tileCache;
        // Counting stops and every tally restarts at zero until the next onRenderStart enables it
        // again.
        tileCache.enabled = false;
        tileCache.total = 0;
        tileCache.unlocked = 0;
        tileCache.empty = 0;
        tileCache.stale = 0;
        tileCache.noData = 0;
    }
}
