package pickerlisteners;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;

import common.AccessibilityUtils;
import common.location.vo.MyLocation;

import hko.my_weather_observation.common.fragment.CWOSBaseFragment;
import hko.my_weather_observation.common.fragment.LocationPickerFragment;
import hko.my_weather_observation.common.model.ReportFormStatus;
import hko.my_weather_observation.post.fragment.PostDialogFragment;

/**
 * Kind 3: a position picked on the map is shown in the title and enables the select button.
 */
public final class PickedLocationObserver implements Observer<LatLng> {
    public final LocationPickerFragment fragment;
    public final int kind;

    public PickedLocationObserver(LocationPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(LatLng latLng) {
        fragment.selectButton.setEnabled(latLng != null);
        if (latLng != null) {
            fragment.locationTitle.setText(AccessibilityUtils.getLatLng(fragment.localResReader, latLng));
        }
    }

    /**
     * Stores the chosen location: a post closes the picker dialog, a report moves on to the date
     * step.
     */
    public static void select(LocationPickerFragment fragment, MyLocation location) {
        if (fragment.callback == CWOSBaseFragment.Callback.POST) {
            fragment.viewModel.setLocationPost(location);
            PostDialogFragment.onDismiss.onNext(true);
        } else {
            fragment.viewModel.setLocation(location);
            fragment.viewModel.updateReportFromStatusLiveData(ReportFormStatus.Step.TO_DATE);
        }
    }
}
