package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import common.CommonLogic;

import hko.satellite.SatelliteActivity;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Background work of the satellite screen: kind 1 loads the cached image at index as a drawable
 * (wrapped, null when missing); kind 0 gives the content URI of the image shown, to share.
 */
public final class ImageTask implements Callable<Object> {
    public final SatelliteActivity activity;
    public final int index;
    public final int kind;

    public ImageTask(SatelliteActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 1: {
                Drawable drawable = null;
                File[] files = activity.imageFiles;
                if (files != null && index >= 0 && index < files.length && files[index] != null && files[index].exists()) {
                    drawable = activity.requestManager.load(files[index])
                            .apply(new RequestOptions().signature(new ObjectKey(activity.sessionId)).diskCacheStrategy(DiskCacheStrategy.NONE))
                            .submit().get();
                }
                return new ResponseWrapper(drawable);
            }
            default:
                return CommonLogic.getFileUri(activity, activity.imageFiles[activity.binding.seekBar.getProgress()]);
        }
    }
}
