// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

public final class Polygon extends Shape {
    private final PolygonOptions o;

    public Polygon(PolygonOptions o, List<Shape> shapes, View view) {
        super(shapes, view, o.visible, o.zIndex);
        this.o = o;
    }

    public void setClickable(boolean clickable) {
        o.clickable = clickable;
    }

    @Override
    public void draw(Canvas canvas, Projection projection) {
        Path path = Polyline.path(projection, o.points, true);
        for (List<LatLng> hole : o.holes) path.addPath(Polyline.path(projection, hole, true));
        path.setFillType(Path.FillType.EVEN_ODD);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(o.fillColor);
        canvas.drawPath(path, paint);
        Polyline.stroke(canvas, path, paint, o.strokeColor, o.strokeWidth);
    }
}
