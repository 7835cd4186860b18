package base;

import android.graphics.Bitmap;

import hko.homepage_v3.localweather.fragment.RadarFragment;

import io.reactivex.functions.Function;

/**
 * Shows a cached radar image on its radar page (on the main thread) and passes it on.
 */
public final class RadarImageMapper implements Function<Bitmap, Bitmap> {
    public final RadarFragment fragment;

    public RadarImageMapper(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        fragment.radarBinding.radarImage.setImageBitmap(bitmap);
        return bitmap;
    }
}
