/*
 * Pages map info windows for one map position and one type key in a ViewPager2. The constructor
 * looks up the item ids in the view model's info items map, by type key and then by LatLng, and
 * copies them into pageKeys. createFragment then builds one MapInfoWindowFragment2 per id, passing
 * it the position, page index, type key and id.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.my_weather_observation.home.map.model.MapInfoWindowPageItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mode 1 of GbaLocationPagerAdapter, moved out with the map stack it stands on: pages map info items
 * for one LatLng and one type key, with lock holding that key string.
 */
public final class MapInfoWindowPagerAdapter extends FragmentStateAdapter {

    public final int mode;

    public final Object lock;

    public final Object mapItem;

    public final ArrayList pageKeys;

    public MapInfoWindowPagerAdapter(MapInfoWindowFragment paramMapFragment, LatLng paramMapPart, CwosReportViewModel paramViewModel, String paramString2) {
        super(paramMapFragment.getChildFragmentManager(), paramMapFragment.getLifecycle());
        this.mode = 1;
        this.lock = paramString2;
        this.mapItem = paramMapPart;
        HashMap itemsByType = (HashMap) paramViewModel.infoItems.getValue();
        HashMap itemsByPosition;
        if (itemsByType == null) {
            itemsByPosition = null;
        } else {
            itemsByPosition = (HashMap) itemsByType.get(paramString2);
        }

        // A null outer map, no entry for the type key, or no holder for this LatLng all fall back
        // to a new ItemSetHolder, so construction does not fail on missing data.
        ItemSetHolder holder = null;
        if (itemsByPosition != null) {
            holder = (ItemSetHolder) itemsByPosition.get(paramMapPart);
        }

        if (holder == null)
            holder = new ItemSetHolder();
        // new ArrayList copies the ids, so later changes to the holder's set do not change the
        // page count.
        this.pageKeys = new ArrayList(holder.ids);
    }

    @Override
    public final int getItemCount() {
        // Reads under the pageKeys monitor, the same one createFragment takes when it reads an id.
        synchronized (this.pageKeys) {
            return this.pageKeys.size();
        }
    }

    @Override
    public final Fragment createFragment(int paramInt) {
        switch (mode) {
            default: {
                MapInfoWindowFragment2 fragment2 = new MapInfoWindowFragment2();

                String str2 = "";
                Object object = this.pageKeys;
                synchronized (object) {
                    // A position outside the list leaves the id as the empty string instead of
                    // throwing.
                    if (paramInt >= 0 &&
                            paramInt < this.pageKeys.size())
                        str2 = (String) this.pageKeys.get(paramInt);
                }

                object = this.lock;
                MapInfoWindowPageItem pageItem = new MapInfoWindowPageItem((LatLng) this.mapItem, paramInt, (String) object, str2);

                Bundle bundle = new Bundle();
                // The page gets all its data as one JSON string under "bundle_item" in its
                // arguments.
                bundle.putString("bundle_item", pageItem.toJson());
                fragment2.setArguments(bundle);
                return fragment2;
            }
        }
    }
}
