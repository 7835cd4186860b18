/*
 * Writes each new location name into the summary text of the nowcast card's binding; a null value
 * leaves the summary empty.
 */
package z6;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.NowcastCardFragment;

/**
 * Observer of the location name (kind 2): names the card's location.
 */
public final class LocationNameObserver implements Observer<String> {
    public final NowcastCardFragment fragment;
    public final int kind;

    public LocationNameObserver(NowcastCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        fragment.binding.summary.setText(value);
    }
}
