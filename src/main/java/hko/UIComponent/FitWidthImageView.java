package hko.UIComponent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as wide as it is given, whose height follows the drawable's aspect ratio.
 */
public class FitWidthImageView extends AppCompatImageView {

    public FitWidthImageView(final Context context) {
        super(context);
    }

    public FitWidthImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable drawable = getDrawable();

        // A drawable with no intrinsic width falls back to normal measuring, which also avoids
        // dividing by zero. A width of 400 with a 100x50 drawable gives a height of 200.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
