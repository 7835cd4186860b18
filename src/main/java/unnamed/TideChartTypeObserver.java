package unnamed;

import androidx.lifecycle.Observer;

import java.util.Map;

/**
 * Redraws a tide station's chart when the chosen chart types change.
 */
public final class TideChartTypeObserver implements Observer<Object> {
    public final Object target;

    public TideChartTypeObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        AstroTideStationFragment astroTideStationFragment = (AstroTideStationFragment) this.target;
        Map map = (Map) value;
        astroTideStationFragment.updateChartImage();
    }
}
