// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.maps.Projection;

import java.util.List;

/** What a map keeps and draws: a marker, polygon, polyline, circle or ground overlay. */
public abstract class Shape {
    final List<Shape> shapes;
    final View view;
    boolean visible;
    float zIndex;

    Shape(List<Shape> shapes, View view, boolean visible, float zIndex) {
        this.shapes = shapes;
        this.view = view;
        this.visible = visible;
        this.zIndex = zIndex;
        shapes.add(this);
        changed();
    }

    final void changed() {
        view.postInvalidate();
    }

    public void remove() {
        shapes.remove(this);
        changed();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Draws the shape with the map's current projection. */
    public abstract void draw(Canvas canvas, Projection projection);
}
