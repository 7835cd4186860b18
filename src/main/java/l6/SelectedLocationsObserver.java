/*
 * Forwards each new list of selected location strings to the LocationTabFragment's adapter. The
 * adapter's refresh returns a disposable, which is kept in the fragment's onViewCreatedDisposable
 * container.
 */
package l6;

import androidx.lifecycle.Observer;

import hko.homepage_v3.location.fragment.LocationTabFragment;

import java.util.List;

/**
 * Observer of the selected locations (kind 2): rebuilds the location pages.
 */
public final class SelectedLocationsObserver implements Observer<List<String>> {
    public final LocationTabFragment fragment;
    public final int kind;

    public SelectedLocationsObserver(LocationTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<String> value) {
        // The list is passed on exactly as received, whether empty or null.
        fragment.onViewCreatedDisposable.add(fragment.adapter.refresh(value));
    }
}
