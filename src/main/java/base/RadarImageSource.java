package base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hko.homepage_v3.localweather.fragment.RadarFragment;
import hko.vo.Path;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reads the cached radar image of a radar page: emits it when the file decodes, then completes.
 */
public final class RadarImageSource implements ObservableOnSubscribe<Bitmap> {
    public final RadarFragment fragment;
    public final Path target;

    public RadarImageSource(RadarFragment fragment, Path target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = BitmapFactory.decodeFile(target.getFile().getAbsolutePath());
        if (bitmap != null) {
            emitter.onNext(bitmap);
        }
        emitter.onComplete();
    }
}
