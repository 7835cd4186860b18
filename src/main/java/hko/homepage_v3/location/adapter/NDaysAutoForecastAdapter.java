/*
 * Supplies ViewPager2 with one NDaysAutoForecastImageFragment per entry in items. refresh replaces
 * the list with a map's values, in the map's iteration order, and redraws everything. getItemId
 * and containsItem give each page a stable id taken from its entry's date, so restored fragments
 * match the right page.
 */
package hko.homepage_v3.location.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hko.homepage_v3.arwf.detail.model.ARWFUIData;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NDaysAutoForecastAdapter extends FragmentStateAdapter {

    public final List<ARWFUIData> items = new ArrayList<>();

    public NDaysAutoForecastAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(@NonNull Map<String, ARWFUIData> map) {
        try {
            items.clear();
            items.addAll(map.values());
            notifyDataSetChanged();
        }
        catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            // Parses the date string as a long. A non-numeric or null date, or an out-of-range
            // position, falls back to the superclass id, which is the position.
            return Long.parseLong(items.get(position).getDate());
        }
        catch (Exception e) {
            return super.getItemId(position);
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan that uses the same ids as getItemId; both must agree, or existing fragments
        // are discarded and recreated.
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NDaysAutoForecastImageFragment fragment = new NDaysAutoForecastImageFragment();
        Bundle bundle = NDaysAutoForecastImageFragment.getBundle(items.get(position), position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
