/*
 * Measures an ImageView so its size follows the drawable's aspect ratio within the space offered.
 * When both dimensions are non-zero, the image fits inside them; when only one is non-zero, the
 * other is derived from the ratio. With neither dimension available, or without a drawable, normal
 * ImageView measuring applies.
 */
package hko.UIComponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public final class FitParentImageView extends ImageView {
    public FitParentImageView(Context context) {
        super(context);
    }

    public FitParentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitParentImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            int originalWidth = drawable.getIntrinsicWidth();
            int originalHeight = drawable.getIntrinsicHeight();

            // The ratio is height over width; for example, a 200x100 drawable gives 0.5.
            double ratio = ((double) originalHeight) / ((double) originalWidth);

            if (width > 0 && height > 0) {
                // Example with ratio 0.5: offered 400x300, the fitted height 200 fits, so width
                // becomes 200 / 0.5 = 400. Offered 400x100, the height stays 100 and the width
                // shrinks to 200.
                int heightIfWidthIsFit = (int) (width * ratio);
                if (heightIfWidthIsFit <= height) {
                    height = heightIfWidthIsFit;
                }
                width = (int) ((double) height / ratio);
                setMeasuredDimension(width, height);
            } else if (width > 0 && height == 0) {
                height = (int) (width * ratio);
                setMeasuredDimension(width, height);
            } else if (width == 0 && height > 0) {
                width = (int) ((double) height / ratio);
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
