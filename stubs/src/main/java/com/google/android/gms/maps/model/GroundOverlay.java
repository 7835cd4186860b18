// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

/**
 * The image fills its bounds' screen rectangle with no bearing or anchor, both of which the
 * library's ground overlays support.
 */
public final class GroundOverlay extends Shape {
    private final GroundOverlayOptions o;

    public GroundOverlay(GroundOverlayOptions o, List<Shape> shapes, View view) {
        super(shapes, view, o.visible, o.zIndex);
        this.o = o;
    }

    public void setImage(BitmapDescriptor image) {
        o.image = image;
        changed();
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        Bitmap b = o.image == null ? null : o.image.getBitmap(view.getContext());
        if (b == null) return;
        Point sw = projection.toScreenLocation(o.bounds.southwest), ne = projection.toScreenLocation(o.bounds.northeast);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) ((1 - o.transparency) * 255));
        canvas.drawBitmap(b, null, new Rect(sw.x, ne.y, ne.x, sw.y), paint);
    }
}
