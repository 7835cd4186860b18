package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import common.preference.PreferenceControl;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.my_weather_observation.home.map.model.MapInfoWindowPageItem;
import hko.callevo.gba.weather.location.fragment.LocationContainerFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * mode 1 pages map info items for one LatLng and one type key, with lock holding that key string.
 * mode 0 holds a private lock object, an empty key list and the settings in mapItem.
 */
public final class InfoWindowPagerAdapter extends FragmentStateAdapter {

    public final int mode;

    public final Object lock;

    public final Object mapItem;

    public final ArrayList pageKeys;

    public InfoWindowPagerAdapter(MapInfoWindowFragment paramMapFragment, LatLng paramMapPart, CwosReportViewModel paramViewModel, String paramString2) {
        super(paramMapFragment.getChildFragmentManager(), paramMapFragment.getLifecycle());
        this.mode = 1;
        this.lock = paramString2;
        this.mapItem = paramMapPart;
        // Missing data at any level (map, type or position) falls back to an empty holder, so
        // pageKeys is never null. The ids are copied, so later changes to the holder do not change
        // the page count.
        HashMap itemsByType = (HashMap) paramViewModel.infoItems.getValue();
        HashMap itemsByPosition;
        if (itemsByType == null) {
            itemsByPosition = null;
        } else {
            itemsByPosition = (HashMap) itemsByType.get(paramString2);
        }

        ItemSetHolder holder = null;
        if (itemsByPosition != null) {
            holder = (ItemSetHolder) itemsByPosition.get(paramMapPart);
        }

        if (holder == null)
            holder = new ItemSetHolder();
        this.pageKeys = new ArrayList(holder.ids);
    }

    private final int countLocked() {
        ArrayList arrayList = this.pageKeys;
        // mode 0 counts under lock, while mode 1 below counts under the list itself.
        synchronized (this.lock) {
            return arrayList.size();
        }
    }

    @Override
    public final int getItemCount() {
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
    public final Fragment createFragment(int paramInt) {
        switch (mode) {
            default: {
                InjectableFragment2 injectableFragment2 = new InjectableFragment2();
                Bundle bundle = new Bundle();
                // This fragment receives only its position.
                bundle.putInt("bundle_pos", paramInt);
                injectableFragment2.setArguments(bundle);
                return injectableFragment2;
            }
            case 1: {
                MapInfoWindowFragment2 fragment2 = new MapInfoWindowFragment2();

                String str2 = "";
                Object object = this.pageKeys;
                synchronized (object) {
                    // A position outside the list gives an empty key instead of throwing.
                    if (paramInt >= 0 &&
                            paramInt < this.pageKeys.size())
                        str2 = (String) this.pageKeys.get(paramInt);
                }

                // In mode 1, lock is the type key string given to the constructor.
                object = this.lock;
                MapInfoWindowPageItem pageItem = new MapInfoWindowPageItem((LatLng) this.mapItem, paramInt, (String) object, str2);

                Bundle bundle = new Bundle();
                bundle.putString("bundle_item", pageItem.toJson());
                fragment2.setArguments(bundle);
                return fragment2;
            }
        }
    }

    public InfoWindowPagerAdapter(LocationContainerFragment paramLocationContainerFragment, PreferenceControl paramSettings) {
        super(paramLocationContainerFragment.getChildFragmentManager(), paramLocationContainerFragment.getLifecycle());
        this.mode = 0;
        lock = new Object();
        pageKeys = new ArrayList();
        mapItem = paramSettings;
    }
}
