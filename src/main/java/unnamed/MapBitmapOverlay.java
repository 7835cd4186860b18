/*
 * Draws a bitmap stretched between two geographic corners. On each draw, both corners are
 * projected to screen coordinates, and a matrix scales and translates the bitmap to fill that
 * rectangle. Opacity maps onto the shared paint's alpha and starts fully opaque.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

/* Holds a 2D raster image and metadata to show on a MapView. */
public final class MapBitmapOverlay extends MapOverlay {
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();
    public final MapView mapView;
    public GeoPoint bottomRight;
    public Bitmap bitmap;
    public GeoPoint topLeft;

    public MapBitmapOverlay(MapView mapView) {
        this.mapView = mapView;
        this.setOpacity(0.0F);
    }

    @Override
    public final void draw(Canvas view, MapProjection projection) {
        // A null bitmap skips drawing, but once one is set both topLeft and bottomRight must be
        // non-null.
        if (this.bitmap != null) {
            long topLeftX = projection.toScreenX(this.topLeft.longitude);
            long topLeftY = projection.toScreenY(this.topLeft.latitude);
            long bottomRightX = projection.toScreenX(this.bottomRight.longitude);
            long bottomRightY = projection.toScreenY(this.bottomRight.latitude);
            // Example: a bitmap 100 px wide whose corners project to x=50 and x=250 gives scaleX
            // (250-50)/100 = 2.0. It is then shifted right by 50.
            float scaleX = (float) (bottomRightX - topLeftX) / this.bitmap.getWidth();
            float scaleY = (float) (bottomRightY - topLeftY) / this.bitmap.getHeight();
            this.matrix.setScale(scaleX, scaleY);
            this.matrix.postTranslate(topLeftX, topLeftY);
            view.drawBitmap(this.bitmap, this.matrix, this.paint);
        }
    }

    /**
     * Opacity level of the bitmap. 1.0 is fully transparent, 0.0 is fully opaque.
     */
    public final void setOpacity(float opacity) {
        // Example: opacity 0.5 gives (int) 127.5 = 127, so alpha = 255 - 127 = 128. The
        // constructor's 0.0 gives 255.
        this.paint.setAlpha(255 - (int) (opacity * 255.0F));
    }
}
