/*
 * Image view that scales its drawable uniformly so it covers the padded content area. The matrix
 * only scales and never translates, so the image stays at the top-left and any excess is cut off
 * at the bottom or right. It reapplies the scale whenever layout or frame changes.
 */
package hko.component;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends androidx.appcompat.widget.AppCompatImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // MATRIX is needed so that the matrix set in applyTopCrop takes effect.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public final void applyTopCrop() {

        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        // scale to fill the view, anchored at the top
        Matrix matrix = getImageMatrix();

        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        float scaleX;
        float scaleY;

        // Compares aspect ratios by cross-multiplying. A 200x100 image in a 100x100 view gives
        // 20000 > 10000, so it scales by height and spills off the right. A 100x200 image scales
        // by width and spills off the bottom.
        if ((imageWidth * viewHeight) > (imageHeight * viewWidth)) {
            scaleY = (float)viewHeight / (float)imageHeight;
            scaleX = scaleY;
        }
        else {
            scaleX = (float)viewWidth / (float)imageWidth;
            scaleY = scaleX;
        }

        matrix.setScale(scaleX, scaleY);

        setImageMatrix(matrix);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        applyTopCrop();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {

        // This runs before the frame changes, so it uses the previous size. onLayout applies it
        // again with the new one.
        applyTopCrop();

        return super.setFrame(l, t, r, b);
    }
}
