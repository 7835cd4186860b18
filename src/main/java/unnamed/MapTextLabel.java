/*
 * Map overlay that carries a text title and reacts to taps only while that title is non-empty and
 * the tap falls inside its bounds. The constructor scales the text size and stroke width by the
 * screen density. onTap hands an event to the parent only after that hit test passes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import hk.gov.nordatia.android.maps.views.MapView;

public abstract class MapTextLabel extends MapOverlay {

    public int paddingX = 10;

    public int paddingY = 10;

    public final Paint paint;

    public final Rect textBounds;

    public final String title;

    public MapTextLabel(MapPresenter presenter, String str) {
        Context applicationContext = presenter.context;
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        // With density 2.0, the text size is 24 px and the stroke width 6 px.
        paint.setTextSize(displayMetrics.density * 12.0f);
        paint.setStrokeWidth(3.0f * displayMetrics.density);
        this.textBounds = new Rect();
        this.scale = 20.0f;
        this.title = str;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean onKeyDown(int x, int y) {
        String str = this.title;
        // Works as a hit test: false for a null or empty title, otherwise whether bounds contains
        // the point.
        return (str == null || str.isEmpty() || !this.bounds.contains(x, y)) ? false : true;
    }

    @Override
    public final boolean isOpaque() {
        String str = this.title;
        return (str == null || str.isEmpty()) ? false : true;
    }

    @Override
    public final boolean onTap(MotionEvent motionEvent, MapView mapView) {
        return onKeyDown((int) motionEvent.getX(), (int) motionEvent.getY()) && super.onTap(motionEvent, mapView);
    }
}
