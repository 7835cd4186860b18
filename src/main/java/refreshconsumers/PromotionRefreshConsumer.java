/*
 * Hands a rebuilt list of promotion shortcuts to the page by setting it on the fragment's view
 * model source, replacing the list that was there; a null list is passed on as it is.
 */
package refreshconsumers;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.model.PromotionShortcut;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumer of rebuilt promotion shortcuts (kind 1): publishes them to the page.
 */
public final class PromotionRefreshConsumer implements Consumer<List<PromotionShortcut>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public PromotionRefreshConsumer(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(List<PromotionShortcut> value) {
        fragment.viewModel.promotionShortcutSource.setValue(value);
    }
}
