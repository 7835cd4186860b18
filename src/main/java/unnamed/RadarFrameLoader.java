package unnamed;

import android.graphics.drawable.Drawable;

import hko.CalleVo_v1_0.RadarAnimationActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class RadarFrameLoader implements Supplier2 {
    public final RadarAnimationActivity activity;
    public final int frameIndex;

    public RadarFrameLoader(RadarAnimationActivity activity, int frameIndex) {
        this.activity = activity;
        this.frameIndex = frameIndex;
    }

    @Override
    public final Object get() {
        boolean acquired;
        String[] mapStyles = RadarAnimationActivity.mapStyles;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        try {
            acquired = this.activity.frameSemaphore.tryAcquire(1, 10L, timeUnit);
        } catch (Exception exception) {
            acquired = false;
        }
        Drawable drawable = null;
        if (acquired) {
            try {
                String[] fileNames = this.activity.fileNames;
                if (fileNames != null) {
                    int i = this.frameIndex;
                    if (i >= 0 && fileNames.length > i) {
                        File file = this.activity.radarCache.lookup(fileNames[i]).value;
                        if (file.exists()) {
                            drawable = (Drawable) this.activity.glideManager.load(file)
                                    .apply(((ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions()
                                            .withKey(this.activity.sessionId))
                                            .withCacheStrategy(CacheStrategy.STANDARD))
                                            .skipAnimation())
                                            .withPriority(LoadPriority.IMMEDIATE))
                                    .submit().get(10L, timeUnit);
                        }
                    }
                }
            } catch (Exception exception2) {
                drawable = null;
            }
        }
        if (drawable == null) {
            return EmptySource.INSTANCE;
        }
        return ValueSource.of(drawable);
    }
}
