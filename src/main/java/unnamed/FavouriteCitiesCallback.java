/*
 * Serves the favourite-cities fragment as two callbacks. As a Listener, any accepted value
 * refreshes the fragment's city adapter. As a tab selection callback, it labels a tab with the
 * localized name of the city at that position. Both need the fragment's cityAdapter to be set, or
 * an uninitialized-property error is thrown.
 */
package unnamed;

import hko.callevo.wwis.fragment.FavouriteCitiesFragment;

public final class FavouriteCitiesCallback
        implements
        OnSelectListener,
        Listener {
    public final FavouriteCitiesFragment fragment;

    public FavouriteCitiesCallback(FavouriteCitiesFragment favouriteCitiesFragment) {
        this.fragment = favouriteCitiesFragment;
    }

    @Override
    public void accept(Object obj) {
        CityAdapter cityAdapter =
                this.fragment.cityAdapter;
        if (cityAdapter != null) {
            cityAdapter.refresh();
        } else {
            AnimationHelper.throwUninitializedPropertyAccess("cityAdapter");
            throw null;
        }
    }

    @Override
    public void onSelect(TabItem tab, int position) {
        City city;
        CityAdapter cityAdapter =
                this.fragment.cityAdapter;
        if (cityAdapter != null) {
            String label = "";
            try {
                // The bounds check and the get run under the list's own lock so they see the same
                // list. An out-of-range position, or any exception while naming the city, leaves
                // the tab label empty.
                synchronized (cityAdapter.cities) {
                    if (position < 0 ||
                            position >= cityAdapter.cities.size()) {
                        city = null;
                    } else {
                        city =
                                (City) cityAdapter.cities.get(position);
                    }
                }
                if (city != null) {
                    label = city.localizedName(cityAdapter.language);
                }
            } catch (Exception ignored) {
            }
            tab.setText(label);
            return;
        }
        AnimationHelper.throwUninitializedPropertyAccess("cityAdapter");
        throw null;
    }
}
