package o7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.WxInfoCardFragment;

/**
 * Observer of the location name (kind 1): shows it on the card.
 */
public final class LocationNameObserver implements Observer<String> {
    public final WxInfoCardFragment fragment;
    public final int kind;

    public LocationNameObserver(WxInfoCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        fragment.binding.locationName.setText(value);
    }
}
