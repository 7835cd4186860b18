package observers;

import android.graphics.Bitmap;

import hko.homepage_v3.localweather.fragment.RadarFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a freshly downloaded radar image (kind 2): shows it and ends the download progress.
 */
public final class RadarLoadObserver implements Consumer<Bitmap> {
    public final RadarFragment fragment;
    public final int kind;

    public RadarLoadObserver(RadarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Bitmap value) {
        fragment.radarBinding.radarImage.setImageBitmap(value);
        fragment.doPostDownloadProcess();
    }
}
