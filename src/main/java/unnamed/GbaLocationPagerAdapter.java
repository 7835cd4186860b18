/*
 * Supplies ViewPager2 with one GbaLocationPageFragment per entry in pageKeys. Each page learns its
 * index through the "bundle_pos" argument. The page count is read under a monitor: lock in mode 0,
 * the list itself in any other mode, so code that changes pageKeys must hold the matching one.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import common.preference.PreferenceControl;

import hko.callevo.gba.weather.location.fragment.LocationContainerFragment;

import java.util.ArrayList;

/**
 * mode 0 holds a private lock object, an empty key list and the settings; the GBA location
 * pages fill the key list. (Mode 1, the map info window pages, is MapInfoWindowPagerAdapter.)
 */
public final class GbaLocationPagerAdapter extends FragmentStateAdapter {

    public final int mode;

    public final Object lock;

    public final Object settings;

    public final ArrayList pageKeys;

    private final int countLocked() {
        ArrayList arrayList = this.pageKeys;
        synchronized (this.lock) {
            return arrayList.size();
        }
    }

    @Override
    public final int getItemCount() {
        // The constructor shown always sets mode 0, so counts go through countLocked.
        switch (mode) {
            case 0:
                return countLocked();
            default:
                synchronized (this.pageKeys) {
                    return this.pageKeys.size();
                }
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            // Only a default branch exists, so every mode and position builds the same page type
            // and differs only in bundle_pos.
            default: {
                GbaLocationPageFragment page = new GbaLocationPageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_pos", position);
                page.setArguments(bundle);
                return page;
            }
        }
    }

    public GbaLocationPagerAdapter(LocationContainerFragment containerFragment, PreferenceControl settings) {
        // The child fragment manager and lifecycle bind the pages to the container fragment rather
        // than to the activity.
        super(containerFragment.getChildFragmentManager(), containerFragment.getLifecycle());
        this.mode = 0;
        lock = new Object();
        pageKeys = new ArrayList();
        this.settings = settings;
    }
}
