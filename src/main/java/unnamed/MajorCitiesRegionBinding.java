/*
 * Keeps the inflated region page root and the recycler view found inside it by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

/**
 * Views of the major-cities region page (major_cities_forecast_region).
 */
public final class MajorCitiesRegionBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public MajorCitiesRegionBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static MajorCitiesRegionBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // With attachToRoot true the inflater returns container instead, and recyclerView is then
        // looked up under the container.
        return new MajorCitiesRegionBinding(inflater.inflate(R.layout.major_cities_forecast_region, container, attachToRoot));
    }
}
