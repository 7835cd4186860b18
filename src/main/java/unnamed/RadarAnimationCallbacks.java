package unnamed;

import android.graphics.drawable.Drawable;

import hko.CalleVo_v1_0.RadarAnimationActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * The steps of the radar animation screen, picked by kind. Loading chain: 6 shows the progress
 * (main thread), 7 downloads the frames (io), 0 marks the data ready and shows the latest frame
 * (main), 1 waits until that frame is drawn (io), 2 ends the loading and starts playback, 3 ends
 * the loading after a failure. Frame display: 5 draws a loaded frame, 4 frees the frame lock.
 */
public final class RadarAnimationCallbacks implements Action, Consumer<Object> {
    public final RadarAnimationActivity activity;
    public final int kind;

    public RadarAnimationCallbacks(RadarAnimationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        RadarAnimationActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.dataReady = true;
                activity.binding.seekBar.setProgress(activity.frameCount - 1);
                activity.showFrame(activity.frameCount - 1);
                return;
            case 1:
                // The lock is free again once the frame shown by step 0 is drawn.
                activity.frameSemaphore.acquire();
                activity.frameSemaphore.release();
                return;
            case 2:
                activity.doPostDownloadProcess();
                activity.startAnimation();
                return;
            case 4:
                activity.frameSemaphore.release();
                return;
            case 6:
                activity.doPreDownloadProcess();
                return;
            case 7:
                // A frame that fails to download keeps its older cached copy, if any.
                for (String fileName : activity.fileNames) {
                    activity.downloadData.downloadImg(activity.folderDataLink + fileName, activity.radarCache.getPath(fileName));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 5:
                activity.binding.radarLayerView.setImageDrawable((Drawable) value);
                return;
            default:
                // 3: the loading failed (value is the Throwable); the screen keeps what it has.
                activity.doPostDownloadProcess();
                return;
        }
    }
}
