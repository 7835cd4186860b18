package unnamed;

import hko.voicebot.fragment.VoicebotFragment;

import io.reactivex.disposables.Disposable;

/**
 * One pending voicebot task: lock is a plain object used only as a lock by set and dispose.
 */
public final class VoicebotTaskHolder {
    public final Object lock;
    public Disposable task;
    public final VoicebotFragment fragment;

    public VoicebotTaskHolder(VoicebotFragment fragment) {
        this.fragment = fragment;
        this.lock = new Object();
    }

    /**
     * Any earlier task that is not yet done is disposed before the new one replaces it, so at most
     * one task stays live; the new task is also added to the fragment's disposables outside the lock.
     */
    public void set(Disposable disposable) {
        synchronized (this.lock) {
            Disposable current = this.task;
            if (current != null && !current.isDisposed()) {
                this.task.dispose();
            }
            this.task = disposable;
        }
        this.fragment.disposables.add(disposable);
    }

    /**
     * Disposes the current task if still live but keeps the reference; set replaces it later.
     */
    public void dispose() {
        synchronized (this.lock) {
            Disposable current = this.task;
            if (current != null && !current.isDisposed()) {
                this.task.dispose();
            }
        }
    }
}
