/*
 * Re-applies localized titles whenever the observed language changes, reading each string from the
 * owner's localResReader by key. The emitted value is never read; only the change event matters.
 * Kind 2 sets a single title, and every other kind walks the tab layout.
 */
package i7;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.common.fragment.NowcastCardFragment;

/**
 * Observer of the language; the kind picks the owner: 2 = NowcastCardFragment (card title), 1 =
 * ContainerFragment (the titles of the bottom sheet's three tabs).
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
        // Kinds other than 2 take the default branch and cast the owner to ContainerFragment.
        switch (kind) {
            case 2: {
                NowcastCardFragment fragment = (NowcastCardFragment) owner;
                fragment.binding.nowcastTxtTitle.setText(fragment.localResReader.getResString("rainfall_lightning_nowcast_title_"));
                break;
            }
            default: {
                ContainerFragment fragment = (ContainerFragment) owner;
                String[] titles = {"local_weather_forecast_", "nine_days_forecast_", "extended_outlook_"};
                // The loop stops at the shorter of the three keys and the tab count. For example,
                // a layout with two tabs gets only the first two titles, and neither array nor
                // layout is indexed past its end.
                for (int i = 0; i < titles.length && i < fragment.binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = fragment.binding.tabLayout.getTabAt(i);
                    // getTabAt can return null, so a missing tab is skipped instead of causing a
                    // failure.
                    if (tab != null) {
                        tab.setText(fragment.localResReader.getResString(titles[i]));
                    }
                }
                break;
            }
        }
    }
}
