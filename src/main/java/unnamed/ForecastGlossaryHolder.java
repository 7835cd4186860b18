/*
 * Immutable pair that keeps a local weather forecast together with a glossary model; neither field
 * is checked for null.
 */
package unnamed;

import hko.vo.LocalWeatherForecast;

import hko.callevo.glossary.model.GlossaryModel;

public final class ForecastGlossaryHolder {
    public final LocalWeatherForecast forecast;
    public final GlossaryModel glossary;

    public ForecastGlossaryHolder(LocalWeatherForecast localWeatherForecast, GlossaryModel glossaryModel) {
        this.forecast = localWeatherForecast;
        this.glossary = glossaryModel;
    }
}
