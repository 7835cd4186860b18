/*
 * Loads a thumbnail into a highlight list row. Before the load, it shows a placeholder scaled to
 * the adapter's thumbnail size. When the bitmap arrives, mode 2 gets a video overlay drawn on it;
 * the image is then wrapped in an ey3 drawable and shown. A failure clears the icon. Both the
 * placeholder and success paths make the row's container visible.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import hko.CalleVo_v1_0.R;

public final class ThumbnailTarget extends BitmapTarget {
    public final HighlightImageAdapter container;
    public final HighlightImageViewHolder holder;
    public final int mode;

    public ThumbnailTarget(HighlightImageAdapter highlightImageAdapter, int i, HighlightImageViewHolder itemViewHolder2) {
        super();
        this.container = highlightImageAdapter;
        this.mode = i;
        this.holder = itemViewHolder2;
    }

    @Override // unnamed.BitmapTarget, unnamed.Target3
    public final void onLoadFailed(Drawable drawable) {
        // Only the icon is cleared. The container's visibility is left as it was.
        this.holder.iconImage.setImageDrawable(null);
    }

    @Override // unnamed.BitmapTarget, unnamed.Target3
    public final void onPrepareLoad(Drawable drawable) {
        HighlightImageViewHolder itemViewHolder2 = this.holder;
        View view = itemViewHolder2.itemView;
        Bitmap placeholder = BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.cwos_thumbnail_placeholder);
        Resources resources = view.getContext().getResources();
        HighlightImageAdapter highlightImageAdapter = this.container;
        // The placeholder is scaled to thumbWidth by thumbHeight with filtering off.
        ey3 roundedBitmapDrawable = new ey3(resources, Bitmap.createScaledBitmap(placeholder, highlightImageAdapter.thumbWidth, highlightImageAdapter.thumbHeight, false));
        roundedBitmapDrawable.k = true;
        roundedBitmapDrawable.j = true;
        roundedBitmapDrawable.g = Math.min(roundedBitmapDrawable.m, roundedBitmapDrawable.l) / 2;
        roundedBitmapDrawable.d.setShader(roundedBitmapDrawable.e);
        roundedBitmapDrawable.invalidateSelf();
        // Passes 8% of the thumbnail width to a; for example, 100 px gives 8. A zero or negative
        // width skips the call.
        int i = highlightImageAdapter.thumbWidth;
        if (i > 0) {
            roundedBitmapDrawable.a(i * 0.08f);
        }
        itemViewHolder2.iconImage.setImageDrawable(roundedBitmapDrawable);
        itemViewHolder2.containerLayout.setVisibility(0);
    }

    @Override // unnamed.BitmapTarget, unnamed.Target3
    public final void onResourceReady(Object obj) {
        Bitmap image = (Bitmap) obj;
        boolean isVideo = true;
        View view = this.holder.itemView;
        // Any exception from decoding, the overlay or building the drawable is caught and ignored,
        // so the row keeps whatever image it already showed.
        try {
            // Only mode 2 gets the video overlay drawn onto the image.
            if (this.mode != 2) {
                isVideo = false;
            }
            if (isVideo) {
                image = Preconditions2.overlay(image, BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.cwos_video_overlay));
            }
            ey3 roundedBitmapDrawable = new ey3(view.getContext().getResources(), image);
            roundedBitmapDrawable.k = true;
            roundedBitmapDrawable.j = true;
            roundedBitmapDrawable.g = Math.min(roundedBitmapDrawable.m, roundedBitmapDrawable.l) / 2;
            roundedBitmapDrawable.d.setShader(roundedBitmapDrawable.e);
            roundedBitmapDrawable.invalidateSelf();
            Bitmap bitmap = roundedBitmapDrawable.a;
            bitmap.getClass();
            // Here the 8% comes from the width of the drawable's own bitmap, not the adapter's
            // thumbWidth.
            int width = bitmap.getWidth();
            if (width > 0) {
                roundedBitmapDrawable.a(width * 0.08f);
            }
            HighlightImageViewHolder itemViewHolder2 = this.holder;
            itemViewHolder2.iconImage.setImageDrawable(roundedBitmapDrawable);
            itemViewHolder2.containerLayout.setVisibility(0);
        } catch (Exception e) {
        }
    }
}
