/*
 * Defers a runnable to the host activity's decor view drawing. execute stores the runnable, then
 * either requests a redraw or posts a FrameRunnable for the next animation frame. onDraw runs and
 * clears the stored runnable during a draw pass. Once the reporter's flag f reads true after a
 * run, or ten seconds pass with nothing stored, onDraw posts this object, and its run() removes it
 * as a draw listener from the decor view's tree observer.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawListenerExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {

    public Runnable pendingRunnable;
    public final qc1 activity;
    public final long deadline;
    public boolean executed;

    public DrawListenerExecutor(qc1 hostActivity) {
        this.activity = hostActivity;
        // The deadline is ten seconds of uptime after construction; after it, a draw pass with no
        // stored runnable unregisters the listener.
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.executed = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        // A later execute replaces a runnable that has not yet run.
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.executed) {
            // invalidate may only be called on the main thread; other threads request the redraw
            // with postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new FrameRunnable(this, 5));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            // Cleared after running, so each stored runnable runs at most once.
            this.pendingRunnable = null;
            i94 reporter = this.activity.n;
            boolean ready;
            // Reads reporter.f while holding reporter.g's lock.
            synchronized (reporter.g) {
                ready = reporter.f;
            }
            if (ready) {
                this.executed = false;
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.executed = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
