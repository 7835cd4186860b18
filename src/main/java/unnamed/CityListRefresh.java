package unnamed;

import io.reactivex.functions.Action;

/**
 * Redraws the city list of a major-cities region page.
 */
public final class CityListRefresh implements Action {
    public final Object target;

    public CityListRefresh(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((MajorCitiesRegionFragment) this.target).adapter.notifyDataSetChanged();
    }
}
