package p7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.viewmodel.LocationBasedViewModel;
import hko.homepage_v3.location.fragment.LocationFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;

import m7.LocationChangeObserver;

/**
 * Observer of three homepage sources; the kind picks the owner and the action: 0 = LocationBasedViewModel's
 * language (the location's name), 2 = LocationFragment's language (handed to its cards), 3 =
 * NDaysAutoForecastCardFragment's location name.
 */
public final class LangObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public LangObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // LocationBasedViewModel: the language changed, so the location's name is shown anew
                LocationBasedViewModel viewModel = (LocationBasedViewModel) owner;
                viewModel.locationNameSource.setValue(LocationChangeObserver.getLocationName(viewModel.locationSource.getValue(), (String) value));
                break;
            }
            case 2: {
                // LocationFragment: the language of the page's cards
                ((LocationFragment) owner).locBasedViewModel.langSource.setValue((String) value);
                break;
            }
            default: {
                // NDaysAutoForecastCardFragment: the location's name on the card
                ((NDaysAutoForecastCardFragment) owner).binding.ndayAfLocation.setText((String) value);
                break;
            }
        }
    }
}
