package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Image view of the voicebot screen that plays a drawable array as frames; it follows the view
 * lifecycle it is added to, so playback stops with the view.
 */
public final class VoicebotFrameImageView extends AppCompatImageView implements DefaultLifecycleObserver {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int[] frames = new int[0];
    public long interval;
    public int index;
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (frames.length > 0) {
                index = (index + 1) % frames.length;
                VoicebotFrameImageView.super.setImageResource(frames[index]);
                handler.postDelayed(this, interval);
            }
        }
    };

    public VoicebotFrameImageView(Context context) {
        super(context);
    }

    public VoicebotFrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays the frames of the drawable array, one every interval milliseconds, until another image
     * or background is set.
     */
    public final void playFrames(int arrayResId, long interval) {
        stop();
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        this.frames = ids;
        this.interval = interval;
        this.index = 0;
        if (ids.length > 0) {
            super.setImageResource(ids[0]);
            handler.postDelayed(next, interval);
        }
    }

    public final void stop() {
        handler.removeCallbacks(next);
        frames = new int[0];
    }

    @Override
    public void setImageResource(int resId) {
        stop();
        super.setImageResource(resId);
    }

    @Override
    public void setBackgroundResource(int resId) {
        stop();
        super.setBackgroundResource(resId);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }
}
