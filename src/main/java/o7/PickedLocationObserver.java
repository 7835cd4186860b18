package o7;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.fragment.WxInfoCardFragment;
import hko.homepage_v3.location.fragment.LocationAddFragment;
import hko.homepage_v3.location.fragment.LocationTabFragment;
import hko.homepage_v3.location.fragment.LocationWrapperFragment;

import java.util.List;

/**
 * Observer of two homepage sources; the kind picks the owner and the action: 1 = WxInfoCardFragment's language,
 * 2 = LocationWrapperFragment's selected locations (the location tabs while any is selected, else the page to
 * add one).
 */
public final class PickedLocationObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public PickedLocationObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // WxInfoCardFragment: the temperature's description in the new language
                WxInfoCardFragment fragment = (WxInfoCardFragment) owner;
                fragment.binding.temperature.setContentDescription(fragment.localResReader.getResString("accessibility_temperature_"));
                break;
            }
            default: {
                // LocationWrapperFragment: the selected locations as tabs, or the page to add one
                LocationWrapperFragment fragment = (LocationWrapperFragment) owner;
                List<?> selected = (List<?>) value;
                Class<? extends Fragment> page = selected != null && !selected.isEmpty() ? LocationTabFragment.class : LocationAddFragment.class;
                Fragment current = fragment.getChildFragmentManager().findFragmentById(R.id.fragment_container);
                if (current == null || current.getClass() != page) {
                    fragment.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, page, null).commit();
                }
                break;
            }
        }
    }
}
