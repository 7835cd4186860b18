/*
 * Each time the observed language string changes, this walks every tab of the location tab layout
 * and resets its text to the adapter's location name for that index. The new value itself is not
 * read, because the adapter supplies the names.
 */
package y6;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import hko.homepage_v3.location.fragment.LocationTabFragment;

/**
 * Observer of the language (kind 2): renames the location tabs.
 */
public final class LanguageChangeObserver implements Observer<String> {
    public final LocationTabFragment fragment;
    public final int kind;

    public LanguageChangeObserver(LocationTabFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        for (int i = 0; i < fragment.binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = fragment.binding.tabLayout.getTabAt(i);
            // getTabAt can return null for an index with no tab, so that index is skipped.
            if (tab != null) {
                tab.setText(fragment.adapter.getLocationName(i));
            }
        }
    }
}
