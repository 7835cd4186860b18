/*
 * Pages the favourite cities from the WWIS data held in the fragment's view model. The page count
 * and titles are rebuilt from that data on every call, in the saved language, so they follow
 * whatever the data holds at that moment. When there is no data there are no pages.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import common.preference.PreferenceControl;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a favourite city, titled with its name; each page is the city's weather.
 */
public final class FavouriteCitiesPagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;

    public static final class Item {
        public final String name;

        public Item(String name) {
            this.name = name;
        }
    }

    public FavouriteCitiesPagerAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * A new list is built on each call. An absent data value gives an empty list, not null.
     */
    public final List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        WWISData data = WwisViewModel.of(fragment).wwisData.getValue();
        if (data != null) {
            String lang = new PreferenceControl(fragment.requireContext()).getLanguage();
            for (Object city : data.favouriteCities) {
                // Each entry is cast to City, so favouriteCities must hold only City objects or
                // the cast throws.
                items.add(new Item(((City) city).localizedName(lang)));
            }
        }
        return items;
    }

    @Override
    public int getItemCount() {
        // The whole title list is built just to be counted.
        return getItems().size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment page = new WwisCityPageFragment();
        Bundle args = new Bundle();
        // The page fragment gets only its position under bundle_pos and nothing about the city.
        args.putInt("bundle_pos", position);
        page.setArguments(args);
        return page;
    }
}
