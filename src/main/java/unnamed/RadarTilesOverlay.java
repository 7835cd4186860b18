/*
 * Map overlay that draws tiles from a tile provider over the visible map area. The constructor
 * builds a tile state counter and a TileRenderer bound to this overlay, requires a non-null
 * provider, and hands the loading and panning options to the renderer. Each draw keeps the
 * projection and turns its screen bounds into a long rectangle shifted by the projection offsets.
 * The bounds are widened to the rotated corners when the map is turned. The renderer then draws
 * tiles at the projection's zoom onto the canvas. Detaching clears the provider.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import hk.gov.nordatia.android.maps.views.MapView;

import java.util.LinkedHashSet;

public final class RadarTilesOverlay extends MapOverlay {

    public MapProjection drawState;
    public final Rect clipBounds = new Rect();
    public final LongRect tileCursor = new LongRect();
    public final TileStateCounter tileCache;
    public final TileRenderer renderer;
    public final MapView mapView;
    public final TileProviderBase tileProvider;

    public RadarTilesOverlay(MapView view, TileProviderBase tileProvider, boolean loadTileAutomatically, boolean defaultPanning) {
        new Rect();
        TileStateCounter counter = new TileStateCounter();
        counter.keys = new LinkedHashSet<>();
        this.tileCache = counter;
        this.renderer = new TileRenderer(this);
        new Rect();
        this.mapView = view;
        // A null provider is rejected before the provider field is set. Logger4.fail runs first,
        // and if it returns, throw null raises a NullPointerException.
        if (tileProvider == null) {
            Logger4.fail("You must pass a valid tile provider to the tiles overlay.");
            throw null;
        }
        this.tileProvider = tileProvider;
        this.renderer.loadAutomatically = loadTileAutomatically;
        this.renderer.defaultPanning = defaultPanning;
    }

    @Override
    public final void draw(Canvas canvas, MapProjection projection) {
        this.drawState = projection;
        LongRect tileCursor = this.tileCursor;
        LongRect b;
        if (tileCursor != null) {
            b = tileCursor;
        } else {
            b = new LongRect();
        }
        Rect boundingBox = projection.bounds;
        float left = boundingBox.left;
        float right = boundingBox.right;
        float top = boundingBox.top;
        float bottom = boundingBox.bottom;
        if (projection.orientation != 0.0F) {
            // Grow the bounds to cover the rotated corners
            float[] corners = new float[8];
            corners[0] = left;
            corners[1] = top;
            corners[2] = right;
            corners[3] = bottom;
            corners[4] = left;
            corners[5] = bottom;
            corners[6] = right;
            corners[7] = top;
            projection.rotationMatrix.mapPoints(corners);
            for (int i = 0; i < 8; i += 2) {
                float x = corners[i];
                if (left > x) {
                    left = x;
                }
                if (right < x) {
                    right = x;
                }
                float y = corners[i + 1];
                if (top > y) {
                    top = y;
                }
                if (bottom < y) {
                    bottom = y;
                }
            }
        }
        // Float bounds are truncated to int and then shifted by the offsets into long coordinates.
        // For example, left 10.7 with offsetX 256 gives 10 minus 256, which is -246.
        long offsetX = projection.offsetX;
        b.left = (int) left - offsetX;
        long offsetY = projection.offsetY;
        b.top = (int) top - offsetY;
        b.right = (int) right - offsetX;
        b.bottom = (int) bottom - offsetY;
        MapProjection projection2 = this.drawState;
        double scale = projection2.zoomLevel;
        this.drawState = projection2;
        TileRenderer renderer = this.renderer;
        // The canvas is set on the renderer before drawTiles, so the tiles land on this frame's
        // canvas. drawTiles gets the zoom level and the rectangle filled above.
        renderer.canvas = canvas;
        renderer.drawTiles(scale, tileCursor);
    }

    @Override
    public final void onDetach(MapView view) {
        // When the map view detaches this overlay, the provider's onClear is called; the overlay
        // keeps its provider reference.
        tileProvider.onClear();
    }
}
