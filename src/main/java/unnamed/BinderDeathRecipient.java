/*
 * Reports the death of the remote binder to the stored listener as an error result wrapping a
 * RuntimeException with the message "Binder died".
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ResultListener resultListener;

    public BinderDeathRecipient(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public final void binderDied() {
        ResultListener resultListener = this.resultListener;
        resultListener.onResult(new ErrorResult(new RuntimeException("Binder died")));
    }
}
