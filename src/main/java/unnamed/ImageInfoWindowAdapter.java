/*
 * Supplies a map marker info window that shows one image. The layout is inflated through the
 * owning NowcastMapFragment on first use and then reused. On each request, the current bitmap
 * field, if set, is pushed into the window's image view.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;

public final class ImageInfoWindowAdapter implements MapInfoWindowAdapter {

    public final NowcastMapFragment context;
    public View infoWindow;
    public Bitmap bitmap;
    public final int windowWidth;

    public ImageInfoWindowAdapter(NowcastMapFragment webcamMapFragment) {
        this.context = webcamMapFragment;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // This is 70% of the system display width in pixels, truncated; a 1080 px wide screen
        // gives 756.
        this.windowWidth = (int) (displayMetrics.widthPixels * 0.7d);
    }

    @Override // unnamed.MapInfoWindowAdapter
    public final View getInfoWindow(mp2 marker) {
        // Once inflated, the view is kept, so every later marker gets the same view with only its
        // image updated.
        if (this.infoWindow == null) {
            this.infoWindow = this.context.B().inflate(R.layout.td_camera_info_window_layout, null);
        }
        View view = this.infoWindow;
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            Bitmap bitmap = this.bitmap;
            // A null bitmap leaves whatever image the view already shows. requestLayout and
            // invalidate make the view re-measure and redraw with the new bitmap.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.requestLayout();
                imageView.invalidate();
            }
        }
        return this.infoWindow;
    }

    @Override // unnamed.MapInfoWindowAdapter
    public final View getInfoContents(mp2 marker) {
        return null;
    }
}
