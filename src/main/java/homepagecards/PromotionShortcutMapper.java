/*
 * Turns each Long emission of an RxJava stream into a newly built list of promotion shortcuts made
 * by the adapter's Builder from the fragment. The emitted number itself plays no part in what the
 * list contains.
 */
package homepagecards;

import hko.homepage_v3.localweather.adapter.PromotionShortcutAdapter;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.model.PromotionShortcut;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Mapper of a promotion shortcut refresh request (kind 0): builds the promotion shortcuts from the preferences.
 */
public final class PromotionShortcutMapper implements Function<Long, List<PromotionShortcut>> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public PromotionShortcutMapper(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public List<PromotionShortcut> apply(Long value) {
        // A new Builder is created on every call, so each emission produces its own list.
        return new PromotionShortcutAdapter.Builder(fragment).build();
    }
}
