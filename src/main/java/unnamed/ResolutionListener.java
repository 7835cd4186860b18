/*
 * Handles the outcome of a location-settings check for a positioning activity and tells a callback
 * whether location ended up enabled. A failure that Play services can resolve opens the system
 * resolution dialog instead of reporting straight away.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import common.CommonLogic;

public final class ResolutionListener implements OnSuccessListener<LocationSettingsResponse>, OnFailureListener {
    public final PositioningActivityBase activity;
    public final LocationResultCallback completer;

    public ResolutionListener(PositioningActivityBase activity, LocationResultCallback completer) {
        this.activity = activity;
        this.completer = completer;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // A successful check alone is not enough; the state is re-read and onNotResolved is
        // reported if it is still off.
        if (CommonLogic.isLocationEnabled(this.activity)) {
            this.completer.onResolved();
        } else {
            this.completer.onNotResolved();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // A failure that cannot be resolved, and a resolution intent that cannot be sent, both
        // report not resolved.
        if (exception instanceof ResolvableApiException) {
            try {
                ResolvableApiException rae = (ResolvableApiException) exception;
                // The answer comes back in the activity's onActivityResult as request 1100.
                rae.startResolutionForResult(this.activity, 1100);
            } catch (IntentSender.SendIntentException sendEx) {
                this.completer.onNotResolved();
            }
        } else {
            this.completer.onNotResolved();
        }
    }
}
