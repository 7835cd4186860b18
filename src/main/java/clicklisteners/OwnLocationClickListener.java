/*
 * Handles the own-location button of the location picker by sending the stored current location
 * into the same selection path that picked locations use.
 */
package clicklisteners;

import android.view.View;

import common.location.MyLocationManager;

import hko.my_weather_observation.common.fragment.LocationPickerFragment;

import pickerlisteners.PickedLocationObserver;

/**
 * Kind 3: the "own location" button takes the user's current (stored) location.
 */
public final class OwnLocationClickListener implements View.OnClickListener {
    public final LocationPickerFragment fragment;
    public final int kind;

    public OwnLocationClickListener(LocationPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // A new MyLocationManager is made on each click from the fragment's context;
        // requireContext throws if the fragment is no longer attached.
        PickedLocationObserver.select(fragment, new MyLocationManager(fragment.requireContext()).getLocation());
    }
}
