package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import hko.CalleVo_v1_0.R;

/**
 * Result of the device location settings check of the positioning screen: onResolved when the
 * location is on, onNotResolved when it stays off.
 */
public final class LocationResultCallback {
    public final PositioningActivityBase target;
    public final int kind;

    public LocationResultCallback(PositioningActivityBase target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResolved() {
        // Both events are emitted on every call, before the one-time load check: the marker is
        // shown and its bounce stops.
        PositioningMapFragment.TERTIARY_EVENTS.onNext(Boolean.TRUE);
        PositioningMapFragment.SECONDARY_EVENTS.onNext(Boolean.FALSE);
        PositioningActivityBase activity = this.target;

        // Check and set happen under one lock, so loadLocations runs at most once. The flag is
        // never cleared here.
        synchronized (activity.locationPending) {
            if (!activity.locationPending.get()) {
                activity.loadLocations();
                activity.locationPending.set(true);
            }
        }
    }

    public void onNotResolved() {
        PositioningActivityBase activity = this.target;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.location_permission_off));
        builder.setTitle(activity.getString(R.string.base_location_service));
        builder.setPositiveButton(activity.getString(R.string.base_setting), new SettingsClickListener(activity, 1));
        // OK only closes the dialog.
        builder.setNegativeButton(activity.getString(R.string.base_ok), null);
        Dialog dialog = builder.create();
        // Touching outside does not dismiss the dialog; a button must be used.
        dialog.setCanceledOnTouchOutside(false);
        activity.addAutoDismiss(dialog);
        dialog.show();
    }
}
