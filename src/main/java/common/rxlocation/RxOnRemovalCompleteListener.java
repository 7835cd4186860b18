/*
 * Logs how a fused-provider removeLocationUpdates task ended: cancelled, or otherwise whether it
 * succeeded. It only logs, and any exception while reading the task is caught, so nothing is
 * thrown back into the task callback.
 */
package common.rxlocation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.MyLog;

public final class RxOnRemovalCompleteListener<T> implements OnCompleteListener<T> {
    @CallSuper
    @Override
    public void onComplete(@NonNull Task<T> task) {
        MyLog log = new MyLog("RxLocation", RxOnRemovalCompleteListener.class, "onComplete");
        try {
            // Cancellation is checked first, because a cancelled task also reports that it did not
            // succeed.
            if (task.isCanceled()) {
                log.debug(String.format("removeUpdates is called by Fused Location API, isCancel = %b.", task.isCanceled()));
            } else {
                log.debug(String.format("removeUpdates is called by Fused Location API, isSuccess = %b.", task.isSuccessful()));
            }
        } catch (Exception e) {
            log.error("Unknown exception", e);
        }
    }
}
