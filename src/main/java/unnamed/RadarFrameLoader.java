/*
 * Runs as a Callable that yields a Maybe, so its blocking work happens on whatever thread
 * subscribes. The activity's frame semaphore gates each load, and the image is fetched through the
 * Glide manager from a file in the radar cache.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hko.CalleVo_v1_0.RadarAnimationActivity;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Loads one radar frame (the cached file of fileNames[frameIndex]) as a drawable; empty when the
 * frame lock is not free within 10 s, the file is missing or the load fails. The caller releases
 * the lock after the frame is shown.
 */
public final class RadarFrameLoader implements Callable<MaybeSource<Drawable>> {
    public final RadarAnimationActivity activity;
    public final int frameIndex;

    public RadarFrameLoader(RadarAnimationActivity activity, int frameIndex) {
        this.activity = activity;
        this.frameIndex = frameIndex;
    }

    @Override
    public final MaybeSource<Drawable> call() {
        boolean acquired;
        String[] mapStyles = RadarAnimationActivity.mapStyles;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        try {
            // An interrupted or failed wait counts as not acquired, so the loader returns empty
            // instead of throwing.
            acquired = this.activity.frameSemaphore.tryAcquire(1, 10L, timeUnit);
        } catch (Exception exception) {
            acquired = false;
        }
        Drawable drawable = null;
        // After a successful acquire, the permit is not released anywhere in this method, whether
        // or not a drawable comes back.
        if (acquired) {
            try {
                String[] fileNames = this.activity.fileNames;
                if (fileNames != null) {
                    int i = this.frameIndex;
                    // Out-of-range indexes, e.g. 5 when only 5 names exist, leave the drawable
                    // null.
                    if (i >= 0 && fileNames.length > i) {
                        File file = this.activity.radarCache.getPath(fileNames[i]).getFile();
                        if (file.exists()) {
                            // The session id signature keys Glide's caching to the current
                            // session; the call blocks for up to 10 seconds while waiting for the
                            // decoded drawable.
                            drawable = this.activity.glideManager.load(file)
                                    .apply(new RequestOptions()
                                            .signature(this.activity.sessionId)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .dontAnimate()
                                            .priority(Priority.IMMEDIATE))
                                    .submit().get(10L, timeUnit);
                        }
                    }
                }
            } catch (Exception ignored) {
                // Timeouts and load failures all end as an empty result.
                drawable = null;
            }
        }
        if (drawable == null) {
            return Maybe.empty();
        }
        return Maybe.just(drawable);
    }
}
