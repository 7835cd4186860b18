/*
 * Produces one Optional<Bitmap> per subscription. It resolves the cache file for imgCacheName,
 * downloads into that file when needed and a config is loaded, then reads the file as a bitmap. It
 * emits Optional(null) when any step throws.
 */
package hko._tc_track.fragment;

import android.graphics.Bitmap;

import common.MyLog;

import hko._tc_track.vo.tcfront.TC;
import hko.vo.Optional;
import hko.vo.Path;
import hko.vo.TCStrikeProbMapConfig;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the strike probability map of a cyclone on the I/O thread: from the cache, or downloaded
 * (the config's image path + the cyclone's app file name) when not cached in this session.
 */
public final class StrikeProbEmitter implements ObservableOnSubscribe<Optional<Bitmap>> {
    public final TCTrackStrikeProbMapFragment fragment;
    public final TC selectedTC;
    public final String imgCacheName;
    /**
     * False forces a fresh download even when the file already exists.
     */
    public final boolean isSPMAvailable;

    public StrikeProbEmitter(TCTrackStrikeProbMapFragment fragment, TC selectedTC,
            String imgCacheName, boolean isSPMAvailable) {
        this.fragment = fragment;
        this.selectedTC = selectedTC;
        this.imgCacheName = imgCacheName;
        this.isSPMAvailable = isSPMAvailable;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<Bitmap>> emitter) {
        Bitmap bitmap = null;
        try {
            Path path = fragment.cachePath.getPath(imgCacheName);
            TCStrikeProbMapConfig config = fragment.viewModel.getTcStrikeProbMapConfig().getValue();
            // Downloads when the session flag is false or the file is missing, but never without a
            // config, because the URL is built from config.getImagePath(). With no config, an
            // existing file is still read.
            if ((!isSPMAvailable || !path.getFile().exists()) && config != null) {
                fragment.downloadData.downloadImgNoCache(config.getImagePath() + selectedTC.getFilenameApp(), path);
            }
            // Runs even when no download happened, so a file left from an earlier load is used.
            bitmap = path.loadAsBitmap();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        // The Optional wrapper lets a null bitmap pass through onNext.
        emitter.onNext(new Optional<>(bitmap));
        emitter.onComplete();
    }
}
