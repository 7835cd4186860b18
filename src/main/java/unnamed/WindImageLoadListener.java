package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hko.aviation.AviationWindTimeSeriesActivity;

/**
 * Glide listener of the three wind images (kind 0 direction, 1 speed, 2 mean wind): when an image
 * cannot be loaded, the "image not available" text bitmap is shown in its place.
 */
public final class WindImageLoadListener implements RequestListener<Drawable> {
    public final AviationWindTimeSeriesActivity activity;
    public final ImageView imageView;
    public final int kind;

    public WindImageLoadListener(AviationWindTimeSeriesActivity activity, ImageView imageView, int kind) {
        this.activity = activity;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        imageView.setImageBitmap(AviationWindTimeSeriesActivity.renderTextBitmap(activity));
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
