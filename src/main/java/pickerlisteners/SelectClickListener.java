/*
 * Builds a MyLocation from the picked position and the title text when the select button is
 * tapped, and passes it to PickedLocationObserver.select to be stored for a post or a report.
 */
package pickerlisteners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import common.location.vo.MyLocation;

import hko.my_weather_observation.common.fragment.LocationPickerFragment;

/**
 * Kind 1: the location picker's select button takes the picked position, named by the title text.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final LocationPickerFragment fragment;
    public final int kind;

    public SelectClickListener(LocationPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // The position is read from the view model at tap time, not kept in this listener; when
        // nothing has been picked yet, the tap does nothing.
        LatLng latLng = fragment.viewModel.getLatLngPickerLiveData().getValue();
        if (latLng != null) {
            PickedLocationObserver.select(fragment, new MyLocation(latLng, String.valueOf(fragment.locationTitle.getText()), false));
        }
    }
}
