/*
 * Image view that takes its height from the measure spec and sets its width to keep the drawable's
 * aspect ratio, ignoring the width spec.
 */
package hko.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class FitHeightImageView extends AppCompatImageView {

    public FitHeightImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable drawable = getDrawable();

        if (drawable != null) {
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            final int diw = drawable.getIntrinsicHeight();

            if (diw > 0) {
                // Example: height 100 with a 200×50 drawable gives 100 * 200 / 50 = 400;
                // multiplying before dividing keeps integer precision.
                final int width = height * drawable.getIntrinsicWidth() / diw;
                setMeasuredDimension(width, height);
            } else {
                // A drawable without a positive intrinsic height falls back to normal measuring.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
