// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Circle extends Shape {
    private final CircleOptions o;

    public Circle(CircleOptions o, List<Shape> shapes, View view) {
        super(shapes, view, true, 0);
        this.o = o;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        Point c = projection.toScreenLocation(o.center);
        Point n = projection.toScreenLocation(new LatLng(o.center.latitude + o.radius / 111320, o.center.longitude));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(o.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.strokeWidth);
        canvas.drawCircle(c.x, c.y, Math.abs(c.y - n.y), paint);
    }
}
