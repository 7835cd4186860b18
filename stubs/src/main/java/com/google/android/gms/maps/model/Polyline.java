// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Polyline extends Shape {
    private final PolylineOptions o;

    public Polyline(PolylineOptions o, List<Shape> shapes, View view) {
        super(shapes, view, o.visible, o.zIndex);
        this.o = o;
    }

    public void setClickable(boolean clickable) {
        o.clickable = clickable;
    }

    public void setColor(int color) {
        o.color = color;
        changed();
    }

    static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    static void stroke(Canvas canvas, Path path, Paint paint, int color, float width) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        // Joins the points with straight screen-space segments in a solid line, ignoring geodesic
        // and pattern, unlike the library, which curves geodesic lines and dashes patterned ones.
        stroke(canvas, path(projection, o.points, false), new Paint(Paint.ANTI_ALIAS_FLAG), o.color, o.width);
    }
}
