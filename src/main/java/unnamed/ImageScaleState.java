/*
 * Plain mutable holder for an image's scale type, scale factor and X/Y translation, with no
 * behaviour of its own.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageScaleState {
    public ImageView.ScaleType scaleType;
    public float scale;
    public float translateX;
    public float translateY;

    public ImageScaleState(){
    }
}
