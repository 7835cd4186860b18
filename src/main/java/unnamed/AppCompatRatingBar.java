/*
 * A RatingBar that tints itself on construction and hands its attributes to a helper; when that
 * helper holds a sample tile bitmap, measuring sizes the width to one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.R;

public final class AppCompatRatingBar extends RatingBar {
    public final AppCompatRatingBarHelper e;

    public AppCompatRatingBar(final Context context, final AttributeSet set) {
        super(context, set, R.attr.ratingBarStyle);
        TintHelper.apply(this, this.getContext());
        (this.e = new AppCompatRatingBarHelper(this)).init(set, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        final Bitmap sampleTile = (Bitmap)this.e.sampleTile;
        if (sampleTile != null) {
            // For example a 24-pixel tile and 5 stars ask for 120 pixels, resolved against the
            // width spec, while the height from super.onMeasure is kept.
            this.setMeasuredDimension(View.resolveSizeAndState(sampleTile.getWidth() * this.getNumStars(), n, 0), this.getMeasuredHeight());
        }
    }
}
