/*
 * Receives each new promotion shortcut list from LiveData and hands it to the fragment's promotion
 * shortcut adapter. The adapter's refresh returns a disposable, which is kept with the fragment's
 * view-lifetime subscriptions.
 */
package homepagecards;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.model.PromotionShortcut;

import java.util.List;

/**
 * Observer of the promotion shortcuts (kind 0): refreshes the promotion shortcut list of the page.
 */
public final class PromotionShortcutObserver implements Observer<List<PromotionShortcut>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public PromotionShortcutObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<PromotionShortcut> value) {
        // The disposable goes into onViewCreatedDisposable, so it is disposed together with that
        // container's other subscriptions.
        fragment.onViewCreatedDisposable.add(fragment.promotionShortcutAdapter.refresh(value));
    }
}
