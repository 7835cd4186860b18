/*
 * Keeps a list of frame callbacks. Adding the first callback to an empty list posts a
 * Choreographer frame through the host, and on API 33+ also records the animator duration scale
 * and registers a scale listener once.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

/**
 * FrameCallback 调度器
 */
public final class FrameCallbackScheduler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public DurationScaleWatcher durationScaleWatcher;
    public final CallbackLock callbackLock = new CallbackLock(0);
    public final ArrayList callbacks = new ArrayList();
    public final ChoreographerCallback choreographerCallback = new ChoreographerCallback(this, 6);
    public final ChoreographerHost host;
    public final FrameRunnable frameCallback = new FrameRunnable(this, 1);
    public boolean scheduled = false;
    public float durationScale = 1.0F;

    public FrameCallbackScheduler(ChoreographerHost host) {
        this.host = host;
    }

    /**
     * 注册接收帧数据更新的回调
     * @param callback 帧回调
     */
    public final void postCallback(FrameCallback callback) {
        // Only the change from an empty list posts a frame; callbacks added later rely on that
        // pending frame. The watcher and its listener are created lazily, and each watcher
        // registers its listener at most once.
        if (this.callbacks.size() == 0) {
            // 发送监听帧数据更新
            ((Choreographer) this.host.choreographer).postFrameCallback(new ChoreographerFrameCallback(this.frameCallback));
            // 更新 Android 13 动画持续时间缩放事件监听
            if (Build.VERSION.SDK_INT >= 33) {
                this.durationScale = ValueAnimator.getDurationScale();
                if (this.durationScaleWatcher == null) {
                    this.durationScaleWatcher = new DurationScaleWatcher(this);
                }

                DurationScaleWatcher watcher = this.durationScaleWatcher;
                if (watcher.listener == null) {
                    DurationScaleListener listener = new DurationScaleListener(watcher);
                    watcher.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // Duplicates are ignored, so each callback appears at most once.
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }
}
