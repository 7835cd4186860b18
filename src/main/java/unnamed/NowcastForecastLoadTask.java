package unnamed;

import hko.vo.MultipleDaysForecast;

import java.util.concurrent.Callable;

/** Background loader of the multiple days forecast for the nowcast fragment. */
public final class NowcastForecastLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public NowcastForecastLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        NowcastFragment self = (NowcastFragment) this.target;

        MultipleDaysForecast forecast = self.dataHolder.getMultipleDaysForecast();
        // Loads only when the holder has no forecast yet.
        if (forecast == null) {
            forecast = ForecastLoader.loadForecast(self.context, self.settings.getStoredLocation());
        }
        return forecast;
    }
}
