package listeners;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.MyLog;
import common.rxlocation.RxLocation;

import io.reactivex.subjects.ReplaySubject;

/**
 * Passes the fused last known location to the subject (an empty RxLocation when there is none or
 * the task failed) and completes it.
 */
public final class LastLocationCompleteListener implements OnCompleteListener<Location> {
    private final MyLog log;
    private final ReplaySubject<RxLocation> subject;

    public LastLocationCompleteListener(MyLog log, ReplaySubject<RxLocation> subject) {
        this.log = log;
        this.subject = subject;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        Location location = task.isSuccessful() ? task.getResult() : null;
        if (location != null) {
            subject.onNext(new RxLocation(location, false));
        } else {
            log.debug("Last known location returns a null value.");
            subject.onNext(new RxLocation());
        }
        subject.onComplete();
    }
}
