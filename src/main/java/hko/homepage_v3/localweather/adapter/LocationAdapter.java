/*
 * Supplies one LocationFragment per selected location to a ViewPager2. Pages are identified by
 * each location's own id rather than by position, so getItemId and containsItem let the pager keep
 * fragments across a refresh and drop those whose location is gone. refresh rebuilds the list from
 * the selected locations on the main thread and then notifies the pager. getLocationName gives a
 * page title in the language stored in preferences.
 */
package hko.homepage_v3.localweather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import common.preference.PreferenceControl;

import hko.homepage_v3.common.model.Location;
import hko.homepage_v3.location.fragment.LocationFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import q7.RefreshLocationsAction;

public class LocationAdapter extends FragmentStateAdapter {

    public final List<Location> locations;

    /**
     * Ids of the current locations; containsItem answers from this set, so it must stay in step
     * with locations or the pager will treat a live page's fragment as stale.
     */
    public final HashSet<Long> itemIds;

    public final PreferenceControl prefControl;

    public LocationAdapter(@NonNull final Fragment fragment, @NonNull final PreferenceControl prefControl) {
        super(fragment);
        this.locations = new ArrayList<>();
        this.itemIds = new HashSet<>();
        this.prefControl = prefControl;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new LocationFragment();
        // Each page gets a new fragment whose arguments are built from the location at that
        // position.
        fragment.setArguments(LocationFragment.getBundle(locations.get(position)));
        return fragment;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public long getItemId(int position) {
        return locations.get(position).getItemId();
    }

    @NonNull
    public String getLocationName(final int position) {
        try {
            if (position >= 0 && position < locations.size())
                return locations.get(position).getLocationName(prefControl.getLanguage());
        } catch (final Exception ignore) {}
        return "";
    }

    /**
     * The location list is rebuilt on the main thread right before notifyDataSetChanged, so the pager
     * never lays out a list it was not told of.
     */
    public Disposable refresh(final List<String> selectedLocations) {
        return Completable.fromAction(new RefreshLocationsAction(this, selectedLocations))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyDataSetChanged);
    }
}
