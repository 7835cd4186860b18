/*
 * Zoom button handler for the blog image screen: mode 0 zooms in and any other mode zooms out.
 * Both read the current x scale from the zoomer's matrix and pass the old and new scale to zoomTo.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import hko.callevo.hko_blog.HKOBlogZoomingActivity;

public final class ZoomClickListener implements View.OnClickListener {

  public final int mode;

  public final HKOBlogZoomingActivity activity;

  public ZoomClickListener(HKOBlogZoomingActivity zoomingActivity, int mode) {
    this.mode = mode;
    activity = zoomingActivity;
  }

  @Override public final void onClick(View v) {
    switch (mode) {
      case 0: {
        // Zoom in
        activity.imageZoomer.matrix.getValues(activity.imageZoomer.values);
        float scale = activity.imageZoomer.values[Matrix.MSCALE_X];
        // Multiplies by 1.5, rounds, and caps at maxScale: a scale of 2.0 becomes 3.
        activity.zoomTo(scale, Math.min(Math.round(scale * 1.5f), activity.imageZoomer.maxScale));
        break;
      }
      default: {
        // Zoom out
        activity.imageZoomer.matrix.getValues(activity.imageZoomer.values);
        final float scale = activity.imageZoomer.values[Matrix.MSCALE_X];
        // Divides by 1.5, rounds, and never goes below 1: scale 3 becomes 2, and scale 1 gives
        // round(0.67) = 1.
        activity.zoomTo(scale,Math.max(Math.round(scale / 1.5f),1.0f));
        break;
      }
    }
  }
}
