package unnamed;

import android.content.IntentSender;

/**
 * Bridges a settings check to a completer: success re-checks the state, failure tries the attached
 * resolution once.
 */
public final class ResolutionListener implements SuccessCallback, FailureCallback {
    public final PositioningActivityBase operation;
    public final ResolutionCompleter completer;

    public ResolutionListener(PositioningActivityBase operation, ResolutionCompleter completer) {
        this.operation = operation;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        ResultValue response = (ResultValue) result;
        // A successful check alone is not enough; the state is re-read and onFailed is reported if
        // it is still off.
        if (AlertDialogBuilder.isEnabled(this.operation)) {
            this.completer.onResolved();
        } else {
            this.completer.onFailed();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        PositioningActivityBase activity = this.operation;
        // Only resolvable failures start a resolution, which hands control to the activity;
        // completer is not called on that path.
        if (exception instanceof ResolvableException) {
            try {
                ResolvableException rae = (ResolvableException) exception;
                rae.resolution.startResolution(activity);
            } catch (IntentSender.SendIntentException sendEx) {
                this.completer.onFailed();
            }
        } else {
            this.completer.onFailed();
        }
    }
}
