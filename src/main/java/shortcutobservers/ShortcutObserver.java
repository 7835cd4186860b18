/*
 * Pushes each new shortcut list into the page's shortcut adapter. The disposable that refresh
 * returns is added to the fragment's onViewCreatedDisposable, so it is disposed along with
 * everything else held there.
 */
package shortcutobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.adapter.ShortcutAdapter;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

import java.util.List;

/**
 * Observer of the shortcuts (kind 1): refreshes the shortcut list of the page.
 */
public final class ShortcutObserver implements Observer<List<ShortcutAdapter.Shortcut>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public ShortcutObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<ShortcutAdapter.Shortcut> value) {
        fragment.onViewCreatedDisposable.add(fragment.shortcutAdapter.refresh(value));
    }
}
