package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A favourite city's page in the favourite-cities pager: the page at position bundle_pos loads
 * that favourite's weather.
 */
public final class WwisCityPageFragment extends WwisCityFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferenceStore = new LocalizedDateFormatter(context);
        cityRepository = new WwisRepository(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WwisViewModel.of(this).wwisData.observe(getViewLifecycleOwner(), wWISData -> {
            SchemaInfo schemaInfo = null;
            // A position inside the favourites list selects that city; any other position, or
            // null data, loads nothing.
            if (wWISData != null && savedPosition >= 0 && savedPosition < wWISData.favouriteCities.size()) {
                schemaInfo = new SchemaInfo(((City) wWISData.favouriteCities.get(savedPosition)).id, 0, false);
            }
            loadCityData(wWISData, schemaInfo);
        });
    }
}
