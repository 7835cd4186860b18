/*
 * Map fragment that marks itself initialized when created, asks for the map once its view exists,
 * and reports readiness to the shared load monitor when the map arrives.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class AppFragment extends WeatherMapFragment3 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialized = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestMap(this);
    }

    @Override
    public final void onMapReady(MapLayerManager mapLayerManager) {
        super.onMapReady(mapLayerManager);
        // Runs after the superclass has handled the map, so the monitor hears of readiness only
        // after that setup.
        MapLoadMonitor.getInstance().markReady();
    }
}
