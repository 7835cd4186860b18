/*
 * Pushes each new list of warning items into the page's warning adapter. The disposable that
 * refresh returns is added to the fragment's onViewCreatedDisposable, so it is disposed along with
 * everything else held there.
 */
package shortcutobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.adapter.WarningAdapter;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

import java.util.List;

/**
 * Observer of the warning icons (kind 1): refreshes the warning list of the page.
 */
public final class WarningItemObserver implements Observer<List<WarningAdapter.WarningItem>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public WarningItemObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WarningAdapter.WarningItem> value) {
        fragment.onViewCreatedDisposable.add(fragment.warningAdapter.refresh(value));
    }
}
