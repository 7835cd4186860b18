/*
 * Wraps each new forecast in a ForecastCallable, chains it with ForecastLoader steps, and
 * subscribes an observer to the resulting single.
 */
package unnamed;

import androidx.lifecycle.Observer;

import hko.vo.LocalWeatherForecast;

/**
 * Loads LocalWeatherForecastFragment's forecast when the forecast data changes.
 */
public final class LocalForecastObserver implements Observer<Object> {
    public final Object target;

    public LocalForecastObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        LocalWeatherForecastFragment localWeatherForecastFragment = (LocalWeatherForecastFragment) target;
        LocalWeatherForecast forecast = (LocalWeatherForecast) obj;
        // Any exception while building or subscribing is dropped without a report.
        try {
            z50 disposables = localWeatherForecastFragment.disposables;
            c73 single = c73.g(new ForecastCallable(forecast)).m(g24.b).d(new ForecastLoader(localWeatherForecastFragment)).h(m9.a());
            ForecastLoader loader = new ForecastLoader(localWeatherForecastFragment);
            j82 observer = new j82(loader, ze5.g, ze5.e);
            single.k(observer);
            // Adding the observer to the fragment's disposables means clearing that container
            // cancels a load that is still pending.
            disposables.a(observer);
        } catch (Exception e) {
        }
    }
}
