// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

/**
 * Holds a marker's options and draws its icon, or a fallback circle, rotated about the anchor
 * point that its projected position fixes; each setter then calls changed().
 */
public final class Marker extends Shape {
    private final MarkerOptions o;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions o, List<Shape> shapes, View view) {
        super(shapes, view, o.visible, o.zIndex);
        this.o = o;
    }

    public LatLng getPosition() { return o.position; }
    public String getTitle() { return o.title; }
    public String getSnippet() { return o.snippet; }
    public Object getTag() { return tag; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void setTag(Object tag) { this.tag = tag; }
    public void setPosition(LatLng position) { o.position = position; changed(); }
    public void setTitle(String title) { o.title = title; changed(); }
    public void setSnippet(String snippet) { o.snippet = snippet; changed(); }
    public void setIcon(BitmapDescriptor icon) { o.icon = icon; changed(); }

    public void showInfoWindow() {
        for (Shape s : shapes) if (s instanceof Marker) ((Marker) s).infoWindowShown = false;
        infoWindowShown = true;
        changed();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        changed();
    }

    private Bitmap icon() {
        Bitmap b = o.icon == null ? null : o.icon.getBitmap(view.getContext());
        // With no icon bitmap, this stub draws a filled red circle of 8 dp radius, unlike Google
        // Maps, whose default marker is a red pin.
        if (b == null) {
            int r = (int) (8 * view.getResources().getDisplayMetrics().density);
            b = Bitmap.createBitmap(2 * r, 2 * r, Bitmap.Config.ARGB_8888);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFFEA4335);
            new Canvas(b).drawCircle(r, r, r, p);
        }
        return b;
    }

    /** Where the icon is drawn on the screen. */
    public RectF getScreenBounds(Projection projection) {
        Bitmap b = icon();
        Point p = projection.toScreenLocation(o.position);
        float left = p.x - o.anchorU * b.getWidth(), top = p.y - o.anchorV * b.getHeight();
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    /** Where the info window's bottom centre goes on the screen. */
    public Point getInfoWindowPoint(Projection projection) {
        RectF r = getScreenBounds(projection);
        return new Point((int) (r.left + o.infoWindowAnchorU * r.width()), (int) (r.top + o.infoWindowAnchorV * r.height()));
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        RectF r = getScreenBounds(projection);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha((int) (o.alpha * 255));
        canvas.save();
        canvas.rotate(o.rotation, r.left + o.anchorU * r.width(), r.top + o.anchorV * r.height());
        canvas.drawBitmap(icon(), r.left, r.top, paint);
        canvas.restore();
    }
}
