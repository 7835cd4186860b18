/*
 * Displays a forecast bitmap by loading it through the fragment's Glide request manager into its
 * image view; Glide ties each load to that view, so a newer bitmap replaces a pending earlier one.
 */
package s7;

import android.graphics.Bitmap;

import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;

import io.reactivex.functions.Consumer;

/**
 * Shows the drawn forecast image (kind 0) in the fragment's image view.
 */
public final class ForecastDataConsumer implements Consumer<Bitmap> {
    public final NDaysAutoForecastImageFragment fragment;
    public final int kind;

    public ForecastDataConsumer(NDaysAutoForecastImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Bitmap bitmap) {
        fragment.glide.load(bitmap).into(fragment.imageView);
    }
}
