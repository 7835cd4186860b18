/*
 * Overrides updateImageMatrix from TopCropImageView with a matrix that scales the drawable to
 * cover the padded view area while keeping its aspect ratio. The image is pinned to the top and
 * centred horizontally. Without a drawable the current matrix is left as it is.
 */
package hko.UIComponent;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class TopCropCenterImageView extends TopCropImageView {

    public TopCropCenterImageView(Context context) {
        super(context, null);
    }

    public TopCropCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCropCenterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void updateImageMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }

        final Matrix matrix = getImageMatrix();
        final float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();

        // Compares the two aspect ratios without dividing; the side that would fall short decides
        // the scale. Example: a 200x100 drawable in a 100x100 view gives 20000 > 10000, so scale =
        // 100/100 = 1.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            scale = (float) viewWidth / (float) drawableWidth;
        }

        matrix.setScale(scale, scale);

        float scaledWidth = scale * drawableWidth;
        // With scale 1, the scaled width of 200 exceeds 100, so the image shifts left by 50 to
        // centre it. Extra height is never shifted, which keeps the top edge visible.
        if(scaledWidth > viewWidth) {
            // Keep top and center horizontally
            matrix.postTranslate(-((scaledWidth - viewWidth) / 2), 0);
        }

        setImageMatrix(matrix);
    }
}
