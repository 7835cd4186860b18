/*
 * Inflates a layout, then wraps the resulting view in the binding class chosen by the layout id.
 * Callers cast the Object result to the binding they expect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

/**
 * Inflates a world weather layout and returns its binding.
 */
public final class BindingInflater {
    public static Object inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, inflate returns root rather than the new
        // layout, so the binding wraps the parent.
        View view = inflater.inflate(layoutId, root, attachToRoot);
        // The ids are checked in order and the first match wins. Any id not listed falls through
        // to EntryLayoutBinding.
        if (layoutId == R.layout.wwis_layout) return new WwisLayoutBinding(view);
        if (layoutId == R.layout.wwis_container_layout) return new ButtonsBinding(view);
        if (layoutId == R.layout.wwis_city_add_layout) return new AddCityLayoutBinding(view);
        if (layoutId == R.layout.wwis_city_management_layout) return new CityManagementLayoutBinding(view);
        if (layoutId == R.layout.wwis_favourite_cities_layout) return new FavouriteCitiesBinding(view);
        if (layoutId == R.layout.wwis_locspc_city_layout) return new LocspcCityBinding(view);
        if (layoutId == R.layout.wwis_city_layout) return new HomeWeatherBaseBinding(view);
        return new EntryLayoutBinding(view);
    }
}
