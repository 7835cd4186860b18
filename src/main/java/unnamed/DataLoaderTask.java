package unnamed;

import hko.CalleVo_v1_0.R;
import hko.callevo.wwis.model.Radar;
import hko.callevo.wwis.model.Weather;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * Loads a world-weather city's weather or radar, chosen by kind.
 */
public final class DataLoaderTask implements Callable {

    public final Object repository;
    public final Serializable cityId;
    public final int maxRetries;
    public final int kind;

    public DataLoaderTask(Object repository, Serializable cityId, int maxRetries, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.cityId = cityId;
        this.maxRetries = maxRetries;
    }

    // 0 loads the weather, 1 loads the radar; the radar frames load in RadarFrameLoadTask.
    @Override
    public Object call() {
        return this.kind == 0 ? loadWeather() : loadRadar();
    }

    private ResponseWrapper loadWeather() {
        // For the weather and radar cases, repository must be a WwisRepository and cityId a
        // String, or the casts throw.
        WwisRepository outer = (WwisRepository) this.repository;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_weather_link, cityIdStr);
        String fieldData = outer.dataSource.downloadText(link);
        Weather weather = Weather.createFromFieldData(fieldData);
        return new ResponseWrapper(weather);
    }

    private ResponseWrapper loadRadar() {
        WwisRepository outer = (WwisRepository) this.repository;
        String cityIdStr = (String) this.cityId;
        String link = outer.context.getString(R.string.wwis_city_radar_link, cityIdStr);
        String fieldData = outer.dataSource.downloadText(link);
        Radar radar = Radar.create(fieldData);
        return new ResponseWrapper(radar);
    }
}
