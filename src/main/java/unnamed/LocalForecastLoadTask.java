/*
 * Collects the local weather forecast and the glossary for LocalWeatherFragment and returns them
 * together as one LocalForecastResult.
 */
package unnamed;

import hko.callevo.glossary.model.GlossaryModel;
import hko.vo.LocalWeatherForecast;

import java.util.concurrent.Callable;

/** Background loader of the local weather forecast and glossary. */
public final class LocalForecastLoadTask implements Callable {

    /** Object the task works on. */
    private final Object target;

    public LocalForecastLoadTask(Object target) {
        this.target = target;
    }

    @Override
    public final Object call() {
        LocalWeatherFragment self = (LocalWeatherFragment) this.target;

        LocalWeatherForecast forecast = self.dataHolder.getLocalWeatherForecast();
        // When the data holder has no forecast, it is rebuilt from the string saved under
        // "mainAppLocalWeatherForecast". A failed parse is ignored, so the result can carry a null
        // forecast.
        if (forecast == null) {
            String stored = self.settings.providerSettings.getString("mainAppLocalWeatherForecast", null);
            try {
                forecast = new LocalWeatherForecast(stored);
            } catch (Exception e) {
            }
        }
        GlossaryModel glossary = self.dataHolder.getGlossary(self.context);
        return new LocalForecastResult(forecast, glossary);
    }
}
